/*
 * Holds a completed form as an object graph of a document, its pages and its summary questions.
 * The document carries the form and topic names and a completion timestamp string. Each FormPage
 * holds a name and its FormFields, and each field value or summary answer is kept as a raw
 * JsonElement. Every class takes all of its values through its constructor and has no getters; the
 * SerializedName keys set the JSON names used for the private fields.
 */
package app.forms.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/*Osnovni model dokumenta forme*/
public final class FormDocument {
    @SerializedName("formName")
    private final String formName;
    @SerializedName("topicName")
    private final String topicName;
    @SerializedName("completionDateTime")
    private final String completionDateTime;
    @SerializedName("pages")
    private final List<FormPage> pages;
    @SerializedName("summaryQuestions")
    private final List<SummaryQuestion> summaryQuestions;

    /**
     * Stores the lists as passed without copying them, so later changes to the caller's lists show
     * up in this document.
     */
    public FormDocument(String formName, String topicName, String completionDateTime, List<FormPage> pages, List<SummaryQuestion> summaryQuestions) {
        this.formName = formName;
        this.topicName = topicName;
        this.completionDateTime = completionDateTime;
        this.pages = pages;
        this.summaryQuestions = summaryQuestions;
    }

    public final static class FormField {
        @SerializedName("id")
        private final String fieldId;
        @SerializedName("type")
        private final FormFieldType fieldType;
        /**
         * A JsonElement lets a field hold any JSON shape, such as a string, number, array or
         * object, without converting it first.
         */
        @SerializedName("value")
        private final JsonElement fieldValue;
        @SerializedName("question")
        private final String question;

        public FormField(String fieldId, FormFieldType fieldType, JsonElement fieldValue, String question) {
            this.fieldId = fieldId;
            this.fieldType = fieldType;
            this.fieldValue = fieldValue;
            this.question = question;
        }
    }

    /**
     * A named flag with two Boolean states; the boxed types allow null, which Gson leaves out of
     * its output by default.
     */
    public final static class FormFlag {
        @SerializedName("alert")
        private final Boolean alert;
        @SerializedName("name")
        private final String name;
        @SerializedName("selected")
        private final Boolean selected;

        public FormFlag(Boolean alert, String name, Boolean selected) {
            this.alert = alert;
            this.name = name;
            this.selected = selected;
        }
    }

    public final static class FormPage {
        @SerializedName("name")
        private final String name;
        @SerializedName("fields")
        private final List<FormField> fields;

        public FormPage(String name, List<FormField> fields) {
            this.name = name;
            this.fields = fields;
        }
    }

    public final static class SummaryQuestion {
        @SerializedName("question")
        private final String question;
        @SerializedName("type")
        private final String type;
        /**
         * Clinical terms stay a plain string list here, unlike the Integer-keyed map on the
         * FormSummary question.
         */
        @SerializedName("clinicalTerms")
        private final List<String> clinicalTerms;
        @SerializedName("answer")
        private final JsonElement answer;

        public SummaryQuestion(String question, String type, List<String> clinicalTerms, JsonElement answer) {
            this.question = question;
            this.type = type;
            this.clinicalTerms = clinicalTerms;
            this.answer = answer;
        }
    }
}
