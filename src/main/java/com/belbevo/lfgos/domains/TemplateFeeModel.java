/*
 * Parses a list of fee templates, each with a name, a bank id and a template id, plus a selected
 * flag that callers can toggle after parsing.
 */
package com.belbevo.lfgos.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TemplateFeeModel {

    @SerializedName(value = "template_fee_array")
    private List<TemplateFeeData> templateFeeArray;

    public List<TemplateFeeData> getTemplateFeeArray() {
        return templateFeeArray;
    }

    public static class TemplateFeeData{
        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "school_bank_id")
        private String schoolBankId;

        @SerializedName(value = "feetemplateid")
        private String feeTemplateId;

        /**
         * Also mapped to JSON under isSelected, so a value set through setSelected goes out if the
         * object is serialized again; a missing key parses as false.
         */
        @SerializedName(value = "isSelected")
        private boolean selected;

        /**
         * The only mutator; every other field keeps its parsed value.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isSelected() {
            return selected;
        }

        public String getName() {
            return name;
        }

        public String getSchoolBankId() {
            return schoolBankId;
        }

        public String getFeeTemplateId() {
            return feeTemplateId;
        }
    }
}
