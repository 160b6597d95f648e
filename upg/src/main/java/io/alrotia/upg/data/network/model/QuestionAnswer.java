/*
 * Maps an answer with a value string and a numeric answer id, which reads 0 when the
 * QuestionsAnswerId key is absent. Only getters are provided, though both fields are public.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuestionAnswer implements Serializable {

    @SerializedName("QuestionAnswerValue")
    @Expose
    public String questionAnswerValue;

    @SerializedName("QuestionsAnswerId")
    @Expose
    public int questionsAnswerId;

    public int getQuestionsAnswerId() {
        return questionsAnswerId;
    }

    public String getQuestionAnswerValue() {
        return questionAnswerValue;
    }
}
