/*
 * Models feedback forms parsed by Gson as nested lists. Each form has a lock flag, a name, a
 * title, a template id and a question list, and each question has an answer and a list of choices.
 * Answers and choice selections have setters, so the same objects hold the user's responses in
 * place after parsing.
 */
package com.belbevo.lfgos.domains.tables;

import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbackDomain {
    @SerializedName("feedback_array")
    private ArrayList<FeedbackDomains> feedbackArray;

    public ArrayList<FeedbackDomains> getFeedbackArray() {
        return feedbackArray;
    }

    public static class FeedbackDomains {
        /**
         * Has no SerializedName, so Gson maps it by field name, which is the JSON key id under
         * Gson's default naming.
         */
        @PrimaryKey
        private int id;

        /**
         * Mapped from islocked, and false when that key is missing.
         */
        @SerializedName("islocked")
        private boolean locked;

        @SerializedName("name")
        private String name;

        @SerializedName("questiontemplateid")
        private String questionTemplateId;

        @SerializedName("question_array")
        private ArrayList<FeedbackDomainData> questionArray;


        public int getId() {
            return id;
        }

        public boolean getLocked() {
            return locked;
        }

        public String getName() {
            return name;
        }

        public String getQuestionTemplateId() {
            return questionTemplateId;
        }

        public ArrayList<FeedbackDomainData> getQuestionArray() {
            return questionArray;
        }

        public static class FeedbackDomainData {

            @SerializedName("id")
            private int questionId;

            @SerializedName("question_name")
            private String questionName;

            @SerializedName("answer")
            private String answer;

            /**
             * Null when the question has no choice_array key, so callers that iterate it must
             * check for null first.
             */
            @SerializedName("choice_array")
            private ArrayList<ChoiceArray> choiceArray;

            public int getQuestionId() {
                return questionId;
            }

            /**
             * Overwrites the answer that came from the server, so the parsed value is gone after
             * this call.
             */
            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswer() {
                return answer;
            }

            public String getQuestionName() {
                return questionName;
            }

            public ArrayList<ChoiceArray> getChoiceArray() {
                return choiceArray;
            }

            /**
             * A non-static inner class, so any instance created in code needs an enclosing
             * FeedbackDomainData.
             */
            public class ChoiceArray {
                @SerializedName("id")
                private int choiceId;

                @SerializedName("name")
                private String name;

                /**
                 * Boxed, so it stays null until the JSON supplies is_selected or setSelected is
                 * called.
                 */
                @SerializedName("is_selected")
                private Boolean selected;

                public int getChoiceId() {
                    return choiceId;
                }

                public void setSelected(Boolean selected) {
                    this.selected = selected;
                }

                public String getName() {
                    return name;
                }

                public Boolean getSelected() {
                    return selected;
                }

                @SerializedName(value = "choicetext")
                private String choiceText;

                public String getChoiceText() {
                    return choiceText;
                }
            }
        }

        /**
         * Declared after the nested class but still a field of FeedbackDomains, filled from the
         * title key.
         */
        @SerializedName(value = "title")
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
