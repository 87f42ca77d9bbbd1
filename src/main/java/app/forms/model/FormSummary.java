package app.forms.model;

import bc.k_2;
import cc.c_2;

import java.util.List;
import java.util.Map;

/**
 * Form definition and status with getters only; every reference-typed getter may return null.
 */
public final class FormSummary {
    @c_2("name")
    private String name;
    @c_2("description")
    private String description;
    @c_2("id")
    private Integer identifier;
    @c_2("status")
    private String status;
    @c_2("createdOn")
    private String createdOn;
    @c_2("updatedOn")
    private String updatedOn;
    @c_2("confirmationText")
    private String confirmationText;
    @c_2("type")
    private String type;
    @c_2("url")
    private String url;
    /**
     * Each page is a ConditionGroup; its operator is kept as a raw String.
     */
    @c_2("pages")
    private List<ConditionGroup> pages;
    /**
     * Primitive, so it is never null and starts false, unlike the Integer and Boolean fields.
     */
    @c_2("isDisabled")
    private boolean disabled;
    @c_2("resumeOnDate")
    private String resumeOnDate;
    /**
     * Integer, so it may be null; check before unboxing.
     */
    @c_2("responsePeriod")
    private Integer responsePeriod;
    @c_2("location")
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
        @c_2("name")
        private String name;
        @c_2("operator")
        private String operator;
        @c_2("conditions")
        private List<FormRowCondition> conditions;
        @c_2("fields")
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
     * Pairs a form row with one of its options, both as raw Strings.
     */
    public final static class FormRowCondition {
        @c_2("formRow")
        private String formRow;
        @c_2("formRowOption")
        private String formRowOption;

        public final String getFormRow() {
            return this.formRow;
        }

        public final String getFormRowOption() {
            return this.formRowOption;
        }
    }

    public final static class FormQuestion {
        @c_2("id")
        private k_2 questionId;
        /**
         * The type is limited to FormFieldType; validationType allows only Email or Tel.
         */
        @c_2("type")
        private FormFieldType type;
        @c_2("readOnly")
        private Boolean readOnly;
        @c_2("options")
        private QuestionOptions options;
        /**
         * Alerts are keyed by Integer; a StopMessage's stop flag is a Boolean and may be null.
         */
        @c_2("alerts")
        private Map<Integer, StopMessage> alerts;
        @c_2("clinicalTerms")
        private Map<Integer, String> clinicalTerms;
        @c_2("summaryName")
        private String summaryName;
        @c_2("summaryDisplay")
        private Boolean summaryDisplay;
        @c_2("validationType")
        private FormValidationType validationType;
        @c_2("value")
        private String value;

        public final Map<Integer, StopMessage> getAlerts() {
            return this.alerts;
        }

        public final FormFieldType getType() {
            return this.type;
        }

        public final k_2 getQuestionId() {
            return this.questionId;
        }

        /**
         * Boolean wrapper; null when unset, so unboxing it directly can throw.
         */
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

    public final static class StopMessage {
        @c_2("content")
        private String content;
        @c_2("stop")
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
         * Constraints are keyed by String; choices are keyed by Integer.
         */
        @c_2("constraints")
        private Map<String, k_2> constraints;
        @c_2("data")
        private String data;
        @c_2("label")
        private String label;
        @c_2("required")
        private Boolean required;
        @c_2("placeholder")
        private k_2 placeholder;
        @c_2("choices")
        private Map<Integer, RiskChoice> choices;

        public final String getData() {
            return this.data;
        }

        public final Map<String, k_2> getConstraints() {
            return this.constraints;
        }

        public final String getLabel() {
            return this.label;
        }

        public final k_2 getPlaceholder() {
            return this.placeholder;
        }

        public final Map<Integer, RiskChoice> getChoices() {
            return this.choices;
        }

        public final Boolean getRequired() {
            return this.required;
        }
    }

    public final static class RiskChoice {
        @c_2("displayValue")
        private String displayValue;
        @c_2("isHighRisk")
        private Boolean highRisk;

        public final String getDisplayValue() {
            return this.displayValue;
        }

        /**
         * Returns Boolean, not boolean, so a null must be handled before use in a condition.
         */
        public final Boolean isHighRisk() {
            return this.highRisk;
        }
    }
}
