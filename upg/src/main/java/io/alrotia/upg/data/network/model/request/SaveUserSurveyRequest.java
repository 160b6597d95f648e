/*
 * Wraps the survey answers to save in one public list sent under the key AnswerQuestions; it is
 * null until a caller assigns it.
 */
package io.alrotia.upg.data.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveUserSurveyRequest extends BaseRequest {

    @SerializedName("AnswerQuestions")
    @Expose
    public List<AnswerQuestion> answerQuestionList;
}
