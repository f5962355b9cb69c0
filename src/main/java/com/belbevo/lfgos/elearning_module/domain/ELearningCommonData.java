/*
 * An e-learning topic entry read by Gson from the JSON fields id, topic_name, serving_url and
 * source_url; the getters return the values as received.
 */
package com.belbevo.lfgos.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

public class ELearningCommonData {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "topic_name")
    private String topicName;

    @SerializedName(value = "serving_url")
    private String servingUrl;

    @SerializedName(value = "source_url")
    private String sourceUrl;

    public String getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
