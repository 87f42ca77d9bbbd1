/*
 * Builds an ordered map from page name to summary rows for a triage form. It skips the first page,
 * skipped pages, and header or paragraph fields. Each row turns a field's answer into text: the
 * chosen option's label for select and radio, the checked labels on separate lines for checkbox,
 * and the raw value otherwise.
 */
package app.forms.mapping

import app.form.model.ContactDetails
import app.forms.model.FormFieldType
import triage.TriageFormEntity

class SectionMapper {
    fun groupBySection(source: TriageFormEntity): LinkedHashMap<String, List<ContactDetails>> {
        // LinkedHashMap keeps the pages in form order.
        val sections = LinkedHashMap<String, List<ContactDetails>>()

        for (index in source.pages.indices) {
            // Ignore the first page and skipped pages
            val page = source.pages[index]
            if (index == 0 || page.isPageSkipped) continue

            val details = ArrayList<ContactDetails>()

            for (field in page.fields) {
                val ft = field.value.fieldType
                if (ft != FormFieldType.Header && ft != FormFieldType.Paragraph) {
                    val detail = ContactDetails().apply {
                        // The index counts the whole page list, including the first page that is
                        // skipped.
                        pageIndex = index
                        label = field.value.label
                        value = fieldValue(field.value)
                        readOnly = field.value.readOnly
                    }
                    details += detail
                }
            }
            var name = page.name ?: ""
            // Pages sharing a name get trailing spaces so none is overwritten
            while (sections.containsKey(name))
                // For example, a second page named "Symptoms" is stored as "Symptoms " and a third
                // as "Symptoms  "; pages with no name start from "" in the same way.
                name += " "
            sections[name] = details
        }
        return sections
    }
    private fun fieldValue(f: TriageFormEntity.Field): String {
        return when {
            f.fieldType == FormFieldType.Select || f.fieldType == FormFieldType.Radio -> selectedValue(f)
            f.fieldType == FormFieldType.Checkbox -> checkedValues(f)
            else -> f.value ?: ""
        }
    }
    private fun checkedValues(f: TriageFormEntity.Field): String {
        val values = ArrayList<String>(f.selectedChoices.size)
        val options = f.choices ?: emptyList()
        // Labels follow the order of the options, not the order in which they were selected.
        for (option in options)
            if (f.selectedChoices.contains(option.id))
                values.add(option.displayValue ?: "")
        return values.joinToString(separator = "\n")
    }
    private fun selectedValue(f: TriageFormEntity.Field): String {
        val options = f.choices ?: emptyList()
        // Only the first matching option counts; with no match the text is empty.
        return options.firstOrNull { f.selectedChoices.contains(it.id) }?.displayValue ?: ""
    }
}
