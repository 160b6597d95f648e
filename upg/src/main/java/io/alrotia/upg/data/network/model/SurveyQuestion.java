/*
 * Holds one survey question that Gson reads from or writes to JSON, with each field mapped to a
 * capitalised key through @SerializedName. Because it implements Serializable, a whole question
 * and its answer list can be passed as one object by Java serialization, as long as the
 * QuestionAnswer elements are serializable too.
 */
package io.alrotia.upg.data.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SurveyQuestion implements Serializable {

    @SerializedName("SurveyQuestionId")
    @Expose
    public int surveyQuestionId;
    @SerializedName("QuestionType")
    @Expose
    public int questionType;
    @SerializedName("QuestionTitle")
    @Expose
    public String questionTitle;
    /**
     * Stays null, not empty, when the JSON has no QuestionAnswers key, so code that calls
     * getQuestionAnswers must check for null before iterating.
     */
    @SerializedName("QuestionAnswers")
    @Expose
    public List<QuestionAnswer> questionAnswers = null;


    public int getQuestionType() {
        return questionType;
    }

    public int getSurveyQuestionId() {
        return surveyQuestionId;
    }

    public void setSurveyQuestionId(int surveyQuestionId) {
        this.surveyQuestionId = surveyQuestionId;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public void setQuestionAnswers(List<QuestionAnswer> questionAnswers) {
        this.questionAnswers = questionAnswers;
    }

    public String getQuestionTitle() {

        return questionTitle;
    }

    public List<QuestionAnswer> getQuestionAnswers() {
        return questionAnswers;
    }
}
