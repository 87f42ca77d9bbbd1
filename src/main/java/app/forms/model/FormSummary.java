/*
 * Describes a form definition parsed from JSON: top-level details such as name, status,
 * timestamps, confirmation text and response period, then a list of pages. Each page is a
 * ConditionGroup that pairs FormRowConditions with an operator string and holds its FormQuestions.
 * A question carries its type, validation type, options, alerts and clinical terms, and its
 * options hold constraints and Integer-keyed RiskChoices. No class has setters, so Gson fills the
 * private fields by reflection, and the getters return them as stored, including null for absent
 * keys.
 */
package app.forms.model;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public final class FormSummary {
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("id")
    private Integer identifier;
    @SerializedName("status")
    private String status;
    /**
     * Timestamps such as createdOn, updatedOn and resumeOnDate stay raw strings, and nothing in
     * this model parses them as dates.
     */
    @SerializedName("createdOn")
    private String createdOn;
    @SerializedName("updatedOn")
    private String updatedOn;
    @SerializedName("confirmationText")
    private String confirmationText;
    @SerializedName("type")
    private String type;
    @SerializedName("url")
    private String url;
    /**
     * The "pages" key holds ConditionGroups, each with its own name, operator, conditions and
     * fields.
     */
    @SerializedName("pages")
    private List<ConditionGroup> pages;
    /**
     * This is a primitive boolean, so a missing "isDisabled" key leaves it false, and its getter
     * is isDisabled.
     */
    @SerializedName("isDisabled")
    private boolean disabled;
    @SerializedName("resumeOnDate")
    private String resumeOnDate;
    /**
     * A boxed Integer, so an absent "responsePeriod" key reads back as null rather than zero, and
     * callers must check it before unboxing.
     */
    @SerializedName("responsePeriod")
    private Integer responsePeriod;
    @SerializedName("location")
    private String location;

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getCreatedOn() {
        return this.createdOn;
    }

    public final String getUpdatedOn() {
        return this.updatedOn;
    }

    public final boolean isDisabled() {
        return this.disabled;
    }

    public final String getType() {
        return this.type;
    }

    public final String getConfirmationText() {
        return this.confirmationText;
    }

    public final Integer getIdentifier() {
        return this.identifier;
    }

    public final String getUrl() {
        return this.url;
    }

    public final List<ConditionGroup> getPages() {
        return this.pages;
    }

    public final String getResumeOnDate() {
        return this.resumeOnDate;
    }

    public final Integer getResponsePeriod() {
        return this.responsePeriod;
    }

    public final String getLocation() {
        return this.location;
    }

    public final static class ConditionGroup {
        @SerializedName("name")
        private String name;
        @SerializedName("operator")
        private String operator;
        @SerializedName("conditions")
        private List<FormRowCondition> conditions;
        @SerializedName("fields")
        private List<FormQuestion> fields;

        public final List<FormQuestion> getFields() {
            return this.fields;
        }

        public final String getName() {
            return this.name;
        }

        public final List<FormRowCondition> getConditions() {
            return this.conditions;
        }

        public final String getOperator() {
            return this.operator;
        }
    }

    /**
     * Each condition names a form row and one of its options as strings, exactly as they are given
     * in the JSON.
     */
    public final static class FormRowCondition {
        @SerializedName("formRow")
        private String formRow;
        @SerializedName("formRowOption")
        private String formRowOption;

        public final String getFormRow() {
            return this.formRow;
        }

        public final String getFormRowOption() {
            return this.formRowOption;
        }
    }

    public final static class FormQuestion {
        /**
         * The id stays a JsonElement, so it can arrive as either a number or a string without a
         * parse failure.
         */
        @SerializedName("id")
        private JsonElement questionId;
        /**
         * Gson matches the JSON string exactly to a FormFieldType constant name, and an unknown
         * string such as "number" leaves this field null.
         */
        @SerializedName("type")
        private FormFieldType type;
        /**
         * readOnly, summaryDisplay and required are boxed Booleans, so each is null when its key
         * is missing, and unboxing that null throws NullPointerException.
         */
        @SerializedName("readOnly")
        private Boolean readOnly;
        @SerializedName("options")
        private QuestionOptions options;
        /**
         * For this map and clinicalTerms, Gson parses the JSON object's string keys as Integers,
         * so {"2": ...} is stored under key 2, and a non-numeric key makes parsing fail.
         */
        @SerializedName("alerts")
        private Map<Integer, StopMessage> alerts;
        @SerializedName("clinicalTerms")
        private Map<Integer, String> clinicalTerms;
        @SerializedName("summaryName")
        private String summaryName;
        @SerializedName("summaryDisplay")
        private Boolean summaryDisplay;
        @SerializedName("validationType")
        private FormValidationType validationType;
        @SerializedName("value")
        private String value;

        public final Map<Integer, StopMessage> getAlerts() {
            return this.alerts;
        }

        public final FormFieldType getType() {
            return this.type;
        }

        public final JsonElement getQuestionId() {
            return this.questionId;
        }

        public final Boolean getReadOnly() {
            return this.readOnly;
        }

        public final QuestionOptions getOptions() {
            return this.options;
        }

        public final String getSummaryName() {
            return this.summaryName;
        }

        public final Boolean getSummaryDisplay() {
            return this.summaryDisplay;
        }

        public final FormValidationType getValidationType() {
            return this.validationType;
        }

        public final String getValue() {
            return this.value;
        }

        public final Map<Integer, String> getClinicalTerms() {
            return this.clinicalTerms;
        }
    }

    /**
     * Alert content paired with a stop flag; instances are kept in FormQuestion.alerts under
     * Integer keys.
     */
    public final static class StopMessage {
        @SerializedName("content")
        private String content;
        @SerializedName("stop")
        private Boolean stop;

        public final String getContent() {
            return this.content;
        }

        public final Boolean getStop() {
            return this.stop;
        }
    }

    public final static class QuestionOptions {
        /**
         * Constraint values stay raw JsonElements keyed by name, so numbers, strings or nested
         * objects pass through unchanged.
         */
        @SerializedName("constraints")
        private Map<String, JsonElement> constraints;
        @SerializedName("data")
        private String data;
        @SerializedName("label")
        private String label;
        @SerializedName("required")
        private Boolean required;
        /**
         * The placeholder may be a JSON string, number or object, and getPlaceholder returns it
         * unconverted.
         */
        @SerializedName("placeholder")
        private JsonElement placeholder;
        /**
         * Choices are keyed by Integer in the same way as alerts, so a string key such as "1"
         * becomes 1.
         */
        @SerializedName("choices")
        private Map<Integer, RiskChoice> choices;

        public final String getData() {
            return this.data;
        }

        public final Map<String, JsonElement> getConstraints() {
            return this.constraints;
        }

        public final String getLabel() {
            return this.label;
        }

        public final JsonElement getPlaceholder() {
            return this.placeholder;
        }

        public final Map<Integer, RiskChoice> getChoices() {
            return this.choices;
        }

        public final Boolean getRequired() {
            return this.required;
        }
    }

    /**
     * A choice's display text plus a boxed highRisk flag read through isHighRisk, which returns
     * null when the key is absent.
     */
    public final static class RiskChoice {
        @SerializedName("displayValue")
        private String displayValue;
        @SerializedName("isHighRisk")
        private Boolean highRisk;

        public final String getDisplayValue() {
            return this.displayValue;
        }

        public final Boolean isHighRisk() {
            return this.highRisk;
        }
    }
}
