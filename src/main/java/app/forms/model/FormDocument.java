package app.forms.model;

import bc.k_2;
import cc.c_2;

import java.util.List;

/*Osnovni model dokumenta forme*/
public final class FormDocument {
    @c_2("formName")
    private final String formName;
    @c_2("topicName")
    private final String topicName;
    @c_2("completionDateTime")
    private final String completionDateTime;
    @c_2("pages")
    private final List<FormPage> pages;
    @c_2("summaryQuestions")
    private final List<SummaryQuestion> summaryQuestions;

    /**
     * All fields are final and set only here; the lists are kept by reference and may be null.
     */
    public FormDocument(String formName, String topicName, String completionDateTime, List<FormPage> pages, List<SummaryQuestion> summaryQuestions) {
        this.formName = formName;
        this.topicName = topicName;
        this.completionDateTime = completionDateTime;
        this.pages = pages;
        this.summaryQuestions = summaryQuestions;
    }

    /**
     * One answered field; the type is limited to the FormFieldType constants.
     */
    public final static class FormField {
        @c_2("id")
        private final String fieldId;
        @c_2("type")
        private final FormFieldType fieldType;
        @c_2("value")
        private final k_2 fieldValue;
        @c_2("question")
        private final String question;

        public FormField(String fieldId, FormFieldType fieldType, k_2 fieldValue, String question) {
            this.fieldId = fieldId;
            this.fieldType = fieldType;
            this.fieldValue = fieldValue;
            this.question = question;
        }
    }

    /**
     * Boolean wrappers, so alert and selected may be null.
     */
    public final static class FormFlag {
        @c_2("alert")
        private final Boolean alert;
        @c_2("name")
        private final String name;
        @c_2("selected")
        private final Boolean selected;

        public FormFlag(Boolean alert, String name, Boolean selected) {
            this.alert = alert;
            this.name = name;
            this.selected = selected;
        }
    }

    /**
     * Holds a page's fields in list order.
     */
    public final static class FormPage {
        @c_2("name")
        private final String name;
        @c_2("fields")
        private final List<FormField> fields;

        public FormPage(String name, List<FormField> fields) {
            this.name = name;
            this.fields = fields;
        }
    }

    /**
     * Here type is a plain String, unlike FormField's enum type.
     */
    public final static class SummaryQuestion {
        @c_2("question")
        private final String question;
        @c_2("type")
        private final String type;
        @c_2("clinicalTerms")
        private final List<String> clinicalTerms;
        @c_2("answer")
        private final k_2 answer;

        public SummaryQuestion(String question, String type, List<String> clinicalTerms, k_2 answer) {
            this.question = question;
            this.type = type;
            this.clinicalTerms = clinicalTerms;
            this.answer = answer;
        }
    }
}
