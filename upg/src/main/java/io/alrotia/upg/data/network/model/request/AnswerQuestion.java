/*
 * Carries one answer to a survey question as JSON: the question id, a free-text value, and an
 * array of chosen answer ids sent under the QuestionAnswerIds key.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AnswerQuestion {

    @SerializedName("SurveyQuestionId")
    @Expose
    public int SurveyQuestionId;
    @SerializedName("QuestionAnswerValue")
    @Expose
    public String QuestionAnswerValue;
    /**
     * An Integer array rather than int[], so single entries may be null. With Gson's default
     * settings, a null array is left out of the JSON.
     */
    @SerializedName("QuestionAnswerIds")
    @Expose
    public Integer[] questionAnswerList;

    public void setQuestionAnswerList(Integer[] questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    public Integer[] getQuestionAnswerList() {

        return questionAnswerList;
    }

    public void setSurveyQuestionId(int surveyQuestionId) {
        SurveyQuestionId = surveyQuestionId;
    }

    public void setQuestionAnswerValue(String questionAnswerValue) {
        QuestionAnswerValue = questionAnswerValue;
    }

    public String getQuestionAnswerValue() {

        return QuestionAnswerValue;
    }

    public int getSurveyQuestionId() {
        return SurveyQuestionId;
    }
}
