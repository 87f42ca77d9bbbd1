// Stands for the rest of the backend REST API at https://api.clinic-app.example/ (records, reminders, care services, read, triage, research, payments, registration, video tokens) over StubState.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import stub.server.Router.Reply;
import stub.server.Router.Request;

/**
 * Endpoints outside start-up and home. Sections whose DTO classes the app does not have yet
 * (medical record parts, clinical studies, care providers) keep the keys of the getters their
 * callers use.
 */
final class MoreEndpoints {
    private final StubState state;
    private final OpenIdProvider openId;

    MoreEndpoints(StubState state, OpenIdProvider openId) {
        this.state = state;
        this.openId = openId;
    }

    void register(Router r) {
        // ---- medical record (F) and health records
        r.secured("GET", "api/MedicalRecord/summary", q -> recordSummary());
        r.secured("GET", "api/MedicalRecord/settings", q -> recordSettings());
        for (String part : new String[]{"consultations", "immunizations", "problems", "vaccinations", "allergies", "tests", "documents"}) {
            r.secured("GET", "api/MedicalRecord/" + part, q -> "tests".equals(part) && q.query("id") != null
                    ? testHistory(q.query("id")) : recordPart(part, q.query("from"), q.query("to")));
        }
        r.secured("GET", "api/MedicalRecord/documents/{id}", this::document);
        r.secured("GET", "api/MedicalRecord/export", q -> exportOptions());
        r.secured("POST", "api/MedicalRecord/export", this::exportRecord);
        r.secured("GET", "api/HealthKitPatient/categories", q -> healthRecordCategories());
        r.secured("GET", "api/HealthKitPatient", this::healthRecords);
        r.secured("GET", "api/Export/{id}", this::exportFile);
        r.secured("GET", "api/Download/export/{id}", this::exportFile);
        r.open("GET", "/files/{name}", this::publicFile);
        r.open("GET", "/cds/widget/{name}", this::cdsWidget);

        // ---- record sharing
        r.secured("GET", "api/MedicalRecordShare/summary", q -> shareOptions());
        r.secured("POST", "api/MedicalRecordShare", this::share);
        r.secured("GET", "api/MedicalRecordShare", q -> sharesList());
        r.secured("GET", "api/MedicalRecordShare/{id}", this::shareDetails);
        r.secured("DELETE", "api/MedicalRecordShare/{id}", this::stopShare);
        r.secured("DELETE", "api/MedicalRecordShare", this::stopAllShares);
        r.secured("GET", "/api/Account/gpsharedhistory", this::gpSharedHistory);

        // ---- medication reminders
        r.secured("GET", "/api/Reminder/medication", this::reminders);
        r.secured("POST", "/api/Reminder/medication", this::addReminder);
        r.secured("GET", "/api/Reminder/medication/{reminderId}", this::reminder);
        r.secured("PUT", "/api/Reminder/medication/{reminderId}", this::updateReminder);
        r.secured("DELETE", "/api/Reminder/medication/{reminderId}", this::deleteReminder);
        r.secured("GET", "/api/Reminder/schedule", this::schedule);

        // ---- clinical studies
        r.secured("GET", "/api/ClinicalStudies", this::studies);
        r.secured("GET", "/api/ClinicalStudies/landingpage", q -> StubState.bool(state.obj("studiesLandingPage"), "unavailable") ? Reply.error(500, "Service unavailable") : section("studiesLandingPage"));
        r.secured("GET", "/api/ClinicalStudies/{studyId}", this::study);
        r.secured("POST", "/api/ClinicalStudies/{studyId}", q -> studyConsent(q, true));
        r.secured("DELETE", "/api/ClinicalStudies/{studyId}", q -> studyConsent(q, false));

        // ---- triage
        r.secured("GET", "/api/triage/topics", q -> list("triageTopics"));
        r.secured("GET", "/api/triage/topics/{topicId}/resources", this::triageResources);
        r.secured("GET", "/api/v2/triage/topics/{topicId}/resource/{formResourceId}", this::triageForm);
        r.secured("POST", "/api/triage/topics/{topicId}/resource/forms/{formId}/form-submission", this::submitTriage);
        r.secured("POST", "api/triage/topics/forms/{formId}/submitnotification", this::triageNotification);
        r.secured("PUT", "api/V2/Cds/Evaluate", this::evaluateFluJab);

        // ---- care services (RenriZa / PatientCare) and payments
        r.secured("GET", "api/RenriZa/servicecategories", this::careCategories);
        r.secured("GET", "/api/RenriZa/servicedescription/{serviceId}", this::serviceDescription);
        r.secured("POST", "api/RenriZa/services/search", this::searchServices);
        r.secured("POST", "/api/v2/PatientCare/careproviders", this::careProviders);
        r.secured("POST", "/api/RenriZa/availableappointments", this::careSlots);
        r.secured("POST", "/api/RenriZa/slotinfo", this::slotInfo);
        r.secured("POST", "/api/RenriZa/appointments/hold", this::hold);
        r.secured("DELETE", "/api/RenriZa/appointments/release/{appointmentId}", this::release);
        r.secured("POST", "api/RenriZa/appointments/pay", this::pay);
        r.secured("POST", "/api/v2/PatientCare/appointments/book", this::bookCare);
        r.secured("GET", "/api/Appointment/refund/{id}", this::refund);
        r.secured("GET", "api/RecentlyBookedAppointment", this::recentlyBooked);
        r.secured("GET", "/api/Payment/source", q -> list("paymentSources"));
        r.secured("POST", "/api/Payment/source", this::addCard);
        r.secured("PUT", "/api/Payment/source", this::defaultCard);
        r.secured("DELETE", "/api/Payment/source", this::deleteCard);

        // ---- read, hubs, onboarding
        r.secured("GET", "/api/Read/TopicCategories", this::topicCategories);
        r.secured("POST", "/api/Read/TopicCategories", this::updateTopicCategories);
        r.secured("GET", "/api/v2/Read/foryou", this::forYou);
        r.secured("GET", "/api/Read/category/{topicCategoryID}", q -> topicView(q.param("topicCategoryID")));
        r.secured("GET", "/api/Read/hub/{topicHubId}", q -> topicView(q.param("topicHubId")));
        r.secured("GET", "/api/Read/article/{articleId}", this::article);
        r.secured("GET", "/api/Read/banners/{clientType}", this::banners);
        r.secured("GET", "api/Hub/{hubId}", q -> hub(q.param("hubId"), false));
        r.secured("GET", "api/Hub/{hubid}/all", q -> hub(q.param("hubid"), true));
        r.secured("GET", "api/Hub/welleNia/{hubid}/3", this::hubCards);
        r.secured("GET", "/api/Onboarding/OnboardingFeatures", this::onboardingFeatures);
        r.secured("POST", "/api/Onboarding", this::onboardingStatus);

        // ---- registration, linkage, proxy
        r.open("POST", "api/Register/createaccount", this::createAccount);
        r.open("POST", "api/Register/letter", this::registerLetter);
        r.open("POST", "api/Register/online", this::registerOnline);
        r.secured("POST", "api/v3/Register/letter", this::registerLetter);
        r.secured("POST", "api/Register/onlineV2", this::registerOnline);
        r.secured("POST", "api/Register/letter/validate", this::validateLetter);
        r.secured("PUT", "api/Register/subscribe", this::subscribe);
        r.secured("POST", "api/Account/migrate", this::migrate);
        r.secured("POST", "api/Account/link", this::linkProxy);
        r.secured("PUT", "api/Account/contactcard", this::contactCard);
        r.secured("POST", "api/v2/Account/contact", this::updateContactV2);
        r.secured("POST", "api/Message/export", this::exportMessage);

        // ---- video appointment tokens (TokenService, on GlobalSettings.videoTokenUrl)
        r.secured("POST", "/video/v1/appointments/{appointmentId}/patient-token", q -> videoToken(q, "patient"));
        r.secured("POST", "/video/v1/appointments/{appointmentId}/practice-token", q -> videoToken(q, "practice"));
    }

    // ================================================================ helpers

    private Reply section(String name) {
        synchronized (state) {
            return Reply.json(state.obj(name).deepCopy());
        }
    }

    private Reply list(String name) {
        synchronized (state) {
            return Reply.json(state.arr(name).deepCopy());
        }
    }

    private static boolean inRange(JsonObject item, String from, String to) {
        LocalDateTime date = StubState.parseDateTime(StubState.str(item, "date"));
        if (date == null) return true;
        LocalDateTime f = StubState.parseDateTime(from);
        LocalDateTime t = StubState.parseDateTime(to);
        if (f != null && date.isBefore(f)) return false;
        return t == null || !date.isAfter(t.plusDays(to != null && to.length() == 10 ? 1 : 0));
    }

    private static JsonObject message(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    // ================================================================ medical record

    /** The record's sections as the app names them: part key, RecordType name, label, RecordType value, settings flag. */
    private static final String[][] RECORD_PARTS = {
            {"allergies", "ALLERGIES", "Allergies", "1", "showAllergies"},
            {"consultations", "CONSULTATIONS", "Consultations", "2", "showConsultations"},
            {"documents", "DOCUMENTS", "Documents", "3", "showDocuments"},
            {"immunizations", "IMMUNIZATIONS", "Immunisations", "4", "showImmunisations"},
            {"medications", "MEDICATIONS", "Medications", "5", "showMedications"},
            {"problems", "PROBLEMS", "Problems", "6", "showProblems"},
            {"tests", "TEST_RESULTS", "Test results", "7", "showTestResults"}};

    /** The dates of one section's items; medications come from the acute and repeat lists. */
    private List<LocalDateTime> recordDates(String part) {
        List<LocalDateTime> dates = new ArrayList<>();
        if ("medications".equals(part)) {
            for (JsonElement e : state.arr("acuteMedications")) dates.add(dateOrNow(StubState.str(e.getAsJsonObject(), "lastIssuedDate")));
            for (JsonElement e : state.obj("prescriptions").getAsJsonArray("repeats")) dates.add(LocalDateTime.now(StubState.ZONE));
            return dates;
        }
        JsonObject record = state.obj("medicalRecord");
        if (!record.has(part)) return dates;
        for (JsonElement e : record.getAsJsonObject(part).getAsJsonArray("items")) {
            dates.add(dateOrNow(StubState.str(e.getAsJsonObject(), "date")));
        }
        return dates;
    }

    private static LocalDateTime dateOrNow(String value) {
        LocalDateTime date = StubState.parseDateTime(value);
        return date == null ? LocalDateTime.now(StubState.ZONE) : date;
    }

    /** Per shown section: its type, how many items it holds (limit) and the year of the latest (endYear). */
    private Reply recordSummary() {
        synchronized (state) {
            JsonObject record = state.obj("medicalRecord");
            JsonObject options = state.obj("medicalRecordOptions");
            JsonObject o = new JsonObject();
            JsonArray entries = new JsonArray();
            for (String[] part : RECORD_PARTS) {
                if (options.has(part[4]) && !StubState.bool(options, part[4])) continue;
                List<LocalDateTime> dates = recordDates(part[0]);
                JsonObject entry = new JsonObject();
                entry.addProperty("typeName", part[1]);
                entry.addProperty("limit", dates.size());
                int endYear = 0;
                for (LocalDateTime d : dates) endYear = Math.max(endYear, d.getYear());
                entry.addProperty("endYear", endYear);
                entries.add(entry);
            }
            o.add("entries", entries);
            o.add("lastUpdated", record.has("lastUpdated") ? record.get("lastUpdated") : JsonNull.INSTANCE);
            return Reply.json(o);
        }
    }

    /** The sections the practice shows, in order, with the year of each section's oldest item (startYear). */
    private Reply recordSettings() {
        synchronized (state) {
            JsonObject options = state.obj("medicalRecordOptions");
            JsonArray content = recordContent();
            JsonObject o = new JsonObject();
            o.addProperty("firstContent", content.size() == 0 ? 0 : content.get(0).getAsJsonObject().get("minValue").getAsInt());
            o.add("availableContent", content);
            o.addProperty("isAvailable", content.size() > 0);
            o.addProperty("isCoreSummaryCareRecord", StubState.bool(options, "isCoreSummaryCareRecord"));
            return Reply.json(o);
        }
    }

    /** The shown sections as content items (share and export choose among them by minValue). */
    private JsonArray recordContent() {
        JsonObject options = state.obj("medicalRecordOptions");
        JsonArray content = new JsonArray();
        int order = 0;
        for (String[] part : RECORD_PARTS) {
            if (options.has(part[4]) && !StubState.bool(options, part[4])) continue;
            int startYear = LocalDateTime.now(StubState.ZONE).getYear();
            for (LocalDateTime d : recordDates(part[0])) startYear = Math.min(startYear, d.getYear());
            JsonObject item = new JsonObject();
            item.addProperty("label", part[2]);
            item.addProperty("typeName", part[1]);
            item.addProperty("minValue", Integer.parseInt(part[3]));
            item.addProperty("maxValue", ++order);
            item.addProperty("startYear", startYear);
            content.add(item);
        }
        return content;
    }

    private Reply shareOptions() {
        synchronized (state) {
            JsonObject o = new JsonObject();
            o.add("items", recordContent());
            return Reply.json(o);
        }
    }

    /** What an export holds: whose record, the sections to choose from and the format (1, PDF). */
    private Reply exportOptions() {
        synchronized (state) {
            JsonObject account = state.obj("account");
            JsonObject o = new JsonObject();
            o.addProperty("patientName", StubState.str(account, "displayName"));
            o.addProperty("dateOfBirth", StubState.str(account, "dateOfBirth"));
            o.addProperty("nhs", StubState.str(account, "nhsNumber"));
            o.addProperty("selectedFormat", 1);
            o.add("availableContent", recordContent());
            JsonArray formats = new JsonArray();
            formats.add(1);
            o.add("exportFormats", formats);
            return Reply.json(o);
        }
    }

    /** The shares, each with whether it was stopped or has expired and who viewed it. */
    private Reply sharesList() {
        synchronized (state) {
            JsonArray out = new JsonArray();
            LocalDateTime now = LocalDateTime.now(StubState.ZONE);
            for (JsonElement e : state.arr("shares")) {
                JsonObject share = e.getAsJsonObject().deepCopy();
                share.addProperty("stopped", !StubState.bool(share, "isActive"));
                LocalDateTime expires = StubState.parseDateTime(StubState.str(share, "expiresOn"));
                share.addProperty("expired", expires != null && expires.isBefore(now));
                share.add("history", shareViews(StubState.str(share, "id")));
                out.add(share);
            }
            return Reply.json(out);
        }
    }

    private JsonArray shareViews(String shareId) {
        JsonArray views = new JsonArray();
        for (JsonElement v : state.arr("shareViews")) {
            if (shareId.equals(StubState.str(v.getAsJsonObject(), "shareId"))) views.add(v.deepCopy());
        }
        return views;
    }

    private Reply recordPart(String part, String from, String to) {
        synchronized (state) {
            JsonObject record = state.obj("medicalRecord");
            if (!record.has(part)) return Reply.json(message("items", null));
            JsonObject section = record.getAsJsonObject(part).deepCopy();
            JsonArray items = new JsonArray();
            for (JsonElement e : record.getAsJsonObject(part).getAsJsonArray("items")) {
                if (inRange(e.getAsJsonObject(), from, to)) items.add(e.deepCopy());
            }
            section.add("items", items);
            return Reply.json(recordPartShape(part, section, items, from, to));
        }
    }

    /**
     * One test's history (the detail screen asks by the test's id): every result with that
     * id as an order, and as a chart point (x its index, y its value, labelled with its date).
     */
    private Reply testHistory(String title) {
        synchronized (state) {
            JsonObject record = state.obj("medicalRecord");
            JsonArray orders = new JsonArray();
            JsonArray points = new JsonArray();
            String unit = "";
            for (JsonElement e : record.getAsJsonObject("tests").getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                if (!title.equals(StubState.str(i, "id"))) continue;
                JsonObject order = new JsonObject();
                order.addProperty("name", StubState.str(i, "title"));
                order.addProperty("title", StubState.str(i, "id"));
                order.add("effectiveDate", recordDate(i));
                order.add("notes", recordNotes(i));
                order.addProperty("highlighted", StubState.bool(i, "flagged"));
                String value = StubState.str(i, "value");
                float y = value == null || value.isEmpty() ? 0f : Float.parseFloat(value);
                order.addProperty("value", y);
                orders.add(order);
                JsonObject point = new JsonObject();
                point.addProperty("label", StubState.str(i, "date"));
                point.addProperty("x", points.size());
                point.addProperty("y", y);
                points.add(point);
                unit = StubState.str(i, "unit");
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("label", unit);
            o.addProperty("chartType", 0);
            o.add("orders", orders);
            o.add("results", points);
            JsonObject payload = new JsonObject();
            payload.add("items", new JsonArray());
            o.add("payload", payload);
            return Reply.json(o);
        }
    }

    /** A record date as the app reads it: value and precision (4, date and time). */
    private static JsonObject recordDate(JsonObject item) {
        JsonObject date = new JsonObject();
        date.addProperty("value", StubState.str(item, "date"));
        date.addProperty("precision", 4);
        return date;
    }

    private static JsonArray recordNotes(JsonObject item) {
        JsonArray notes = new JsonArray();
        String note = StubState.str(item, "note");
        if (note != null && !note.isEmpty()) notes.add(message("text", note));
        return notes;
    }

    /**
     * Each section in the shape its DTO reads (allergies, consultations, documents and tests under
     * payload; problems split by status; immunisations under a date range; vaccinations as the
     * certificate-style record). The plain items stay alongside.
     */
    private JsonObject recordPartShape(String part, JsonObject section, JsonArray items, String from, String to) {
        JsonArray shaped = new JsonArray();
        JsonObject payload = new JsonObject();
        switch (part) {
            case "allergies":
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject a = new JsonObject();
                    a.addProperty("id", StubState.str(i, "id"));
                    a.addProperty("title", StubState.str(i, "title"));
                    a.add("date", recordDate(i));
                    a.add("notes", recordNotes(i));
                    shaped.add(a);
                }
                payload.add("items", shaped);
                section.add("payload", payload);
                break;
            case "consultations":
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject c = new JsonObject();
                    c.addProperty("id", StubState.str(i, "id"));
                    c.add("date", recordDate(i));
                    c.addProperty("summary", StubState.str(i, "title"));
                    c.addProperty("author", StubState.str(i, "clinician"));
                    JsonArray attachments = new JsonArray();
                    JsonObject reason = new JsonObject();
                    reason.addProperty("code", StubState.str(i, "title"));
                    reason.addProperty("description", StubState.str(i, "note"));
                    attachments.add(reason);
                    c.add("attachments", attachments);
                    c.addProperty("flagged", StubState.bool(i, "flagged"));
                    shaped.add(c);
                }
                payload.add("consultations", shaped);
                section.add("payload", payload);
                break;
            case "documents":
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject d = new JsonObject();
                    d.addProperty("id", StubState.str(i, "id"));
                    d.add("effectiveDate", recordDate(i));
                    d.addProperty("extension", StubState.str(i, "extension"));
                    d.add("size", i.get("size"));
                    d.addProperty("available", true);
                    JsonObject observation = new JsonObject();
                    observation.addProperty("id", StubState.str(i, "id"));
                    observation.addProperty("originalTerm", StubState.str(i, "title"));
                    observation.addProperty("textValue", StubState.str(i, "type"));
                    observation.add("associatedText", recordNotes(i));
                    d.add("observation", observation);
                    shaped.add(d);
                }
                payload.add("items", shaped);
                section.add("payload", payload);
                break;
            case "tests":
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject report = new JsonObject();
                    report.addProperty("name", StubState.str(i, "title"));
                    report.addProperty("title", StubState.str(i, "id"));
                    report.add("effectiveDate", recordDate(i));
                    report.add("notes", recordNotes(i));
                    report.addProperty("highlighted", StubState.bool(i, "flagged"));
                    report.addProperty("unit", StubState.str(i, "unit"));
                    String value = StubState.str(i, "value");
                    if (value != null && !value.isEmpty()) report.addProperty("value", Float.parseFloat(value));
                    JsonObject t = new JsonObject();
                    t.add("report", report);
                    t.addProperty("verified", false);
                    t.add("details", new JsonArray());
                    shaped.add(t);
                }
                payload.add("items", shaped);
                section.add("payload", payload);
                break;
            case "problems": {
                JsonArray current = new JsonArray();
                JsonArray significant = new JsonArray();
                JsonArray minor = new JsonArray();
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject pr = new JsonObject();
                    pr.addProperty("description", StubState.str(i, "title"));
                    pr.add("date", recordDate(i));
                    pr.add("associatedText", recordNotes(i));
                    JsonArray tags = i.getAsJsonArray("tags");
                    String tag = tags == null || tags.size() == 0 ? "" : tags.get(0).getAsString();
                    if ("active".equals(tag)) current.add(pr);
                    else if ("minor".equals(tag)) minor.add(pr);
                    else significant.add(pr);
                }
                section.add("currentProblems", current);
                section.add("pastProblemsSignificant", significant);
                section.add("pastProblemsMinor", minor);
                break;
            }
            case "immunizations": {
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject o = new JsonObject();
                    o.addProperty("id", StubState.str(i, "id"));
                    o.addProperty("textValue", StubState.str(i, "title"));
                    o.addProperty("availabilityDateTime", StubState.str(i, "date"));
                    o.addProperty("originalTerm", StubState.str(i, "title"));
                    o.add("effectiveDate", recordDate(i));
                    o.add("associatedText", recordNotes(i));
                    shaped.add(o);
                }
                JsonObject list = new JsonObject();
                list.add("items", shaped);
                section.addProperty("fromDate", from);
                section.addProperty("toDate", to);
                section.add("immunisations", list);
                break;
            }
            case "vaccinations": {
                JsonObject account = state.obj("account");
                for (JsonElement e : items) {
                    JsonObject i = e.getAsJsonObject();
                    JsonObject v = new JsonObject();
                    v.addProperty("vaccineName", StubState.str(i, "title"));
                    v.addProperty("vaccineProvider", StubState.str(i, "note"));
                    v.addProperty("issuedDate", StubState.str(i, "date"));
                    shaped.add(v);
                }
                section.addProperty("recordTitle", "Vaccination record");
                section.addProperty("patientName", StubState.str(account, "displayName"));
                section.addProperty("dateOfBirth", StubState.str(account, "dateOfBirth"));
                section.addProperty("nhsNumber", StubState.str(account, "nhsNumber"));
                section.add("vaccines", shaped);
                break;
            }
            default:
                break;
        }
        return section;
    }

    /** One document's content, as HTML built from its title, type, date and note. */
    private Reply document(Request q) {
        synchronized (state) {
            JsonObject docs = state.obj("medicalRecord").getAsJsonObject("documents");
            JsonObject d = docs == null ? null : StubState.find(docs.getAsJsonArray("items"), "id", q.param("id"));
            if (d == null) return Reply.error(404, "Document not found.");
            JsonObject o = d.deepCopy();
            String note = StubState.str(d, "note");
            o.addProperty("content", "<html><body><h1>" + StubState.str(d, "title") + "</h1><p>"
                    + StubState.str(d, "type") + ", " + StubState.str(d, "date") + "</p>"
                    + (note == null || note.isEmpty() ? "" : "<p>" + note + "</p>") + "</body></html>");
            return Reply.json(o);
        }
    }

    /** An export request stores the file and answers where to download it. */
    private Reply exportRecord(Request q) {
        JsonObject body = q.json();
        if (!StubState.bool(body, "acceptTerms")) return Reply.error(400, "Please accept the terms to export your record.");
        JsonArray selected = body.getAsJsonArray("selectedContent");
        if (selected == null || selected.size() == 0) return Reply.error(400, "Please choose what to export.");
        synchronized (state) {
            String id = state.nextId("EXP-");
            JsonObject export = new JsonObject();
            export.addProperty("id", id);
            export.add("selectedContent", selected.deepCopy());
            export.add("selectedFormat", body.get("selectedFormat"));
            export.addProperty("createdOn", StubState.now());
            state.arr("exports").add(export);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("url", "https://" + StubServer.API_HOST + "/api/Export/" + id);
            o.addProperty("fileName", "medical-record-" + StubState.today() + ".pdf");
            return Reply.json(o);
        }
    }

    private Reply exportMessage(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String messageId = StubState.str(body, "messageId");
            if (StubState.find(state.arr("messages"), "id", messageId) == null) return Reply.error(404, "Message not found.");
            String id = state.nextId("EXP-");
            JsonObject export = new JsonObject();
            export.addProperty("id", id);
            export.addProperty("messageId", messageId);
            export.addProperty("createdOn", StubState.now());
            state.arr("exports").add(export);
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            // The app downloads it from <api>/api/Download/export/<url> (DownloadUrlMapper).
            o.addProperty("url", id);
            o.addProperty("fileName", "message-" + messageId + ".pdf");
            return Reply.json(o);
        }
    }

    /** The downloaded export: a small PDF naming what it holds. */
    private Reply exportFile(Request q) {
        synchronized (state) {
            JsonObject e = StubState.find(state.arr("exports"), "id", q.param("id"));
            if (e == null) return Reply.error(404, "Export not found.");
            return pdf("Export " + q.param("id") + " for " + StubState.str(state.obj("account"), "displayName"), q.param("id") + ".pdf");
        }
    }

    /** Leaflets and article PDFs (GeneralApiService.downloadPdfFile): one per article with a pdfUrl. */
    /**
     * A CDS questionnaire page (the promo card's cdsUrl, opened in CdsWebFragment's WebView). It
     * asks three questions; Submit posts the result to the app through the page's JavaScript
     * bridge "cdsMessage" (JsBridge.postMessage) as the JSON the app reads (app.response.MedicationJson):
     * questionnaireId, navigateTo, navigation ("services" when a free jab is offered, else "home")
     * and questionnaire {submissionId, isNhsFreeEligible, isClinicallyExcluded}.
     */
    private Reply cdsWidget(Request q) {
        String name = q.param("name").replaceAll("[^A-Za-z0-9_-]", "");
        String tracking = q.query("trackingid") == null ? "" : q.query("trackingid").replaceAll("[^A-Za-z0-9@._-]", "");
        String submission = "CDS-" + java.util.UUID.randomUUID();
        String html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>Health check</title></head><body>"
                + "<h1>Can I get a free flu jab?</h1>"
                + "<form id=\"cds\" data-tracking=\"" + tracking + "\">"
                + "<p><label><input type=\"checkbox\" id=\"age\"> I am 65 or over</label></p>"
                + "<p><label><input type=\"checkbox\" id=\"condition\"> I have a long-term health condition</label></p>"
                + "<p><label><input type=\"checkbox\" id=\"allergy\"> I have had a severe reaction to a flu vaccine</label></p>"
                + "<button type=\"button\" id=\"submit\" onclick=\"send()\">Submit</button></form>"
                + "<script>function send(){"
                + "var excluded=document.getElementById('allergy').checked;"
                + "var eligible=!excluded&&(document.getElementById('age').checked||document.getElementById('condition').checked);"
                + "var result={questionnaireId:'" + name + "',navigateTo:(document.getElementById('age').checked?'65plus':'under65'),"
                + "navigation:(eligible?'services':'home'),"
                + "questionnaire:{submissionId:'" + submission + "',isNhsFreeEligible:eligible,isClinicallyExcluded:excluded}};"
                + "if(window.cdsMessage){window.cdsMessage.postMessage(JSON.stringify(result));}"
                + "document.getElementById('cds').setAttribute('data-result',JSON.stringify(result));}</script>"
                + "</body></html>";
        return Reply.html(200, html);
    }

    private Reply publicFile(Request q) {
        synchronized (state) {
            for (JsonElement t : state.arr("topicCategories")) {
                for (JsonElement a : t.getAsJsonObject().getAsJsonArray("articles")) {
                    String url = StubState.str(a.getAsJsonObject(), "pdfUrl");
                    if (url != null && url.endsWith("/files/" + q.param("name"))) {
                        return pdf(StubState.str(a.getAsJsonObject(), "name"), q.param("name"));
                    }
                }
            }
            return Reply.error(404, "File not found.");
        }
    }

    private static Reply pdf(String text, String fileName) {
        String safe = text.replace("(", "").replace(")", "").replace("\\", "");
        String content = "BT /F1 10 Tf 10 50 Td (" + safe + ") Tj ET";
        String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Count 1/Kids[3 0 R]>>endobj "
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 300 100]/Contents 4 0 R>>endobj "
                + "4 0 obj<</Length " + content.length() + ">>stream\n" + content + "\nendstream endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
        return new Reply(200, "application/pdf", pdf).header("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
    }

    /** The categories, each with the date of its latest reading. */
    private Reply healthRecordCategories() {
        synchronized (state) {
            JsonObject o = state.obj("healthRecordCategories").deepCopy();
            for (JsonElement c : o.getAsJsonArray("categories")) {
                String code = StubState.str(c.getAsJsonObject(), "code");
                String latest = null;
                for (JsonElement e : state.arr("healthRecords")) {
                    JsonObject h = e.getAsJsonObject();
                    String date = StubState.str(h, "date");
                    if (code != null && code.equalsIgnoreCase(StubState.str(h, "categoryCode")) && (latest == null || date.compareTo(latest) > 0)) latest = date;
                }
                if (latest != null) c.getAsJsonObject().addProperty("date", latest);
            }
            return Reply.json(o);
        }
    }

    /** One category's readings in the range, as the view group the app reads (page.items). */
    private Reply healthRecords(Request q) {
        String category = q.query("categoryCode");
        synchronized (state) {
            JsonArray items = new JsonArray();
            String minDate = null;
            String maxDate = null;
            String unit = null;
            for (JsonElement e : state.arr("healthRecords")) {
                JsonObject h = e.getAsJsonObject();
                if (category != null && !category.isEmpty() && !category.equalsIgnoreCase(StubState.str(h, "categoryCode"))) continue;
                if (!inRange(h, q.query("from"), q.query("to"))) continue;
                String date = StubState.str(h, "date");
                JsonObject item = new JsonObject();
                item.addProperty("id", StubState.str(h, "id"));
                item.addProperty("effectiveDate", date);
                item.addProperty("value", StubState.str(h, "value"));
                item.addProperty("displayValue", StubState.str(h, "value"));
                items.add(item);
                unit = StubState.str(h, "unit");
                if (minDate == null || date.compareTo(minDate) < 0) minDate = date;
                if (maxDate == null || date.compareTo(maxDate) > 0) maxDate = date;
            }
            String term = category;
            for (JsonElement c : state.obj("healthRecordCategories").getAsJsonArray("categories")) {
                if (category != null && category.equalsIgnoreCase(StubState.str(c.getAsJsonObject(), "code"))) term = StubState.str(c.getAsJsonObject(), "name");
            }
            JsonObject page = new JsonObject();
            page.add("items", items);
            JsonObject group = new JsonObject();
            group.addProperty("measurement", unit);
            group.addProperty("minDate", minDate);
            group.addProperty("maxDate", maxDate);
            group.add("page", page);
            group.addProperty("codeId", category);
            group.addProperty("term", term);
            group.addProperty("isBP", "BP".equalsIgnoreCase(category));
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.add("viewGroup", group);
            return Reply.json(o);
        }
    }

    // ================================================================ record sharing

    private Reply share(Request q) {
        JsonObject body = q.json();
        if (!StubState.bool(body, "acceptTerms")) return Reply.error(400, "Please accept the terms to share your record.");
        JsonArray selected = body.getAsJsonArray("selectedContent");
        if (selected == null || selected.size() == 0) return Reply.error(400, "Please choose what to share.");
        synchronized (state) {
            String id = state.nextId("SHR-");
            String code = String.format("%08d", Math.abs((id + System.nanoTime()).hashCode()) % 100000000);
            JsonObject s = new JsonObject();
            s.addProperty("id", id);
            s.addProperty("accessCode", code);
            s.addProperty("createdOn", StubState.now());
            s.addProperty("expiresOn", LocalDateTime.now(StubState.ZONE).plusDays(30).withNano(0).format(StubState.DATE_TIME));
            s.addProperty("isActive", true);
            s.add("selectedContent", selected.deepCopy());
            s.addProperty("url", "https://" + StubServer.WEB_HOST + "/share/" + id);
            state.arr("shares").add(s);
            return Reply.json(s.deepCopy());
        }
    }

    private Reply shareDetails(Request q) {
        synchronized (state) {
            JsonObject s = StubState.find(state.arr("shares"), "id", q.param("id"));
            if (s == null) return Reply.error(404, "Share not found.");
            String code = q.query("accessCode");
            if (code != null && !code.equals(StubState.str(s, "accessCode"))) return Reply.error(403, "The access code is incorrect.");
            JsonObject o = s.deepCopy();
            JsonArray views = new JsonArray();
            for (JsonElement v : state.arr("shareViews")) {
                if (q.param("id").equals(StubState.str(v.getAsJsonObject(), "shareId"))) views.add(v.deepCopy());
            }
            o.add("history", views);
            o.addProperty("note", codeImage(StubState.str(s, "accessCode")));
            return Reply.json(o);
        }
    }

    /** The share's note is its code as a picture, base-64 PNG (the app decodes it into the details' image): a grid of the code's bits. */
    private static String codeImage(String code) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_BYTE_BINARY);
        byte[] bits = code.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                if ((bits[y / 8 % bits.length] >> (x / 8) & 1) != 0) image.setRGB(x, y, 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private Reply stopShare(Request q) {
        synchronized (state) {
            JsonObject s = StubState.find(state.arr("shares"), "id", q.param("id"));
            if (s == null) return Reply.error(404, "Share not found.");
            s.addProperty("isActive", false);
            s.addProperty("stoppedOn", StubState.now());
            return Reply.ok();
        }
    }

    private Reply stopAllShares(Request q) {
        synchronized (state) {
            for (JsonElement e : state.arr("shares")) {
                if (StubState.bool(e.getAsJsonObject(), "isActive")) {
                    e.getAsJsonObject().addProperty("isActive", false);
                    e.getAsJsonObject().addProperty("stoppedOn", StubState.now());
                }
            }
            return Reply.ok();
        }
    }

    /** Who accessed the GP record: count, and each access as date, code (the reason) and name (the organisation). */
    private Reply gpSharedHistory(Request q) {
        boolean onlySummary = "true".equalsIgnoreCase(q.query("onlySummary"));
        synchronized (state) {
            JsonArray all = state.arr("gpSharedHistory");
            JsonArray entries = new JsonArray();
            for (JsonElement e : all) {
                if (onlySummary && entries.size() >= 3) break;
                JsonObject access = e.getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.addProperty("date", StubState.str(access, "date"));
                entry.addProperty("code", StubState.str(access, "reason"));
                entry.addProperty("name", StubState.str(access, "organisation"));
                entries.add(entry);
            }
            JsonObject o = new JsonObject();
            o.addProperty("count", all.size());
            o.add("entries", entries);
            return Reply.json(o);
        }
    }

    // ================================================================ medication reminders

    private Reply reminders(Request q) {
        synchronized (state) {
            JsonObject list = new JsonObject();
            list.add("items", state.arr("reminders").deepCopy());
            JsonObject o = new JsonObject();
            o.add("reminders", list);
            return Reply.json(o);
        }
    }

    private static String validateRecurrence(JsonObject body) {
        JsonObject pattern = body.getAsJsonObject("recurrencePattern");
        if (pattern == null) return "Please choose when to be reminded.";
        JsonArray times = pattern.getAsJsonArray("reminderTimes");
        if (times == null || times.size() == 0) return "Please add at least one reminder time.";
        for (JsonElement t : times) {
            if (!t.getAsString().matches("^([01]?\\d|2[0-3]):[0-5]\\d(:[0-5]\\d)?Z?$")) return "Reminder times must be HH:mm.";
        }
        String type = StubState.str(body, "type");
        if (type == null || type.isEmpty()) return "Please choose how often to be reminded.";
        if (type.equalsIgnoreCase("Weekly") || type.equals("AtSpecificDaysOfWeek")) {
            JsonArray days = pattern.getAsJsonArray("daysOfWeek");
            if (days == null || days.size() == 0) return "Please choose at least one day.";
        }
        return null;
    }

    private static String nextReminderDate(JsonObject reminder) {
        LocalDateTime start = StubState.parseDateTime(StubState.str(reminder, "startDate"));
        LocalDate day = LocalDate.now(StubState.ZONE);
        if (start != null && start.toLocalDate().isAfter(day)) day = start.toLocalDate();
        JsonArray times = reminder.getAsJsonObject("recurrencePattern").getAsJsonArray("reminderTimes");
        String time = times.get(0).getAsString().replace("Z", "");
        return day.toString() + "T" + (time.length() == 5 ? time + ":00" : time);
    }

    private Reply addReminder(Request q) {
        JsonObject body = q.json();
        JsonObject drug = body.getAsJsonObject("drug");
        if (drug == null || StubState.str(drug, "id") == null) return Reply.error(400, "Please choose a medication.");
        String problem = validateRecurrence(body);
        if (problem != null) return Reply.error(400, problem);
        synchronized (state) {
            for (JsonElement e : state.arr("reminders")) {
                JsonObject d = e.getAsJsonObject().getAsJsonObject("drug");
                if (StubState.str(drug, "id").equals(StubState.str(d, "id"))) return Reply.error(409, "This medication already has a reminder.");
            }
            JsonObject r = new JsonObject();
            r.addProperty("reminderId", state.nextId("REM-"));
            r.add("drug", drug.deepCopy());
            r.add("recurrencePattern", body.get("recurrencePattern").deepCopy());
            r.add("startDate", body.has("startDate") ? body.get("startDate") : new com.google.gson.JsonPrimitive(StubState.today()));
            r.add("type", body.get("type"));
            r.addProperty("status", "Active");
            r.addProperty("nextReminderDate", nextReminderDate(r));
            state.arr("reminders").add(r);
            return Reply.ok();
        }
    }

    private Reply reminder(Request q) {
        synchronized (state) {
            JsonObject r = StubState.find(state.arr("reminders"), "reminderId", q.param("reminderId"));
            if (r == null) return Reply.error(404, "Reminder not found.");
            JsonObject o = new JsonObject();
            o.add("reminder", r.deepCopy());
            return Reply.json(o);
        }
    }

    private Reply updateReminder(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject r = StubState.find(state.arr("reminders"), "reminderId", q.param("reminderId"));
            if (r == null) return Reply.error(404, "Reminder not found.");
            if (body.has("recurrencePattern") || body.has("type")) {
                JsonObject merged = r.deepCopy();
                for (String k : new String[]{"type", "recurrencePattern", "startDate"}) if (body.has(k)) merged.add(k, body.get(k));
                String problem = validateRecurrence(merged);
                if (problem != null) return Reply.error(400, problem);
            }
            for (String k : new String[]{"type", "recurrencePattern", "startDate", "status"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) r.add(k, body.get(k).deepCopy());
            }
            r.addProperty("nextReminderDate", nextReminderDate(r));
            return Reply.ok();
        }
    }

    private Reply deleteReminder(Request q) {
        synchronized (state) {
            String id = q.param("reminderId");
            if (!StubState.removeIf(state.arr("reminders"), r -> id.equalsIgnoreCase(StubState.str(r, "reminderId")))) {
                return Reply.error(404, "Reminder not found.");
            }
            return Reply.ok();
        }
    }

    /** Today's schedule: active reminders grouped by reminder time. */
    private Reply schedule(Request q) {
        synchronized (state) {
            Map<String, JsonArray> byTime = new TreeMap<>();
            for (JsonElement e : state.arr("reminders")) {
                JsonObject r = e.getAsJsonObject();
                if (!"Active".equalsIgnoreCase(StubState.str(r, "status"))) continue;
                // One entry per reminder type and time: the app builds its alarms per type from these.
                for (JsonElement t : r.getAsJsonObject("recurrencePattern").getAsJsonArray("reminderTimes")) {
                    JsonObject entry = new JsonObject();
                    entry.add("reminderId", r.get("reminderId"));
                    entry.add("startDate", r.get("startDate"));
                    entry.add("drug", r.get("drug").deepCopy());
                    entry.add("recurrencePattern", r.get("recurrencePattern").deepCopy());
                    byTime.computeIfAbsent(StubState.str(r, "type") + "|" + t.getAsString(), k -> new JsonArray()).add(entry);
                }
            }
            JsonArray schedule = new JsonArray();
            byTime.forEach((key, list) -> {
                JsonObject s = new JsonObject();
                s.addProperty("eventTime", key.substring(key.indexOf('|') + 1));
                s.addProperty("type", key.substring(0, key.indexOf('|')));
                s.add("reminders", list);
                schedule.add(s);
            });
            JsonObject o = new JsonObject();
            o.addProperty("lastUpdatedDateTime", StubState.now());
            o.add("schedule", schedule);
            return Reply.json(o);
        }
    }

    // ================================================================ clinical studies

    /** The studies that fit the patient ("relevant") and the others, as the app's ClinicalStudies reads them. */
    private Reply studies(Request q) {
        synchronized (state) {
            JsonObject o = new JsonObject();
            JsonArray relevant = new JsonArray();
            JsonArray irrelevant = new JsonArray();
            for (JsonElement e : state.arr("clinicalStudies")) {
                JsonObject s = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("studyId", StubState.str(s, "studyId"));
                item.addProperty("title", StubState.str(s, "title"));
                item.addProperty("sponsor", StubState.str(s, "sponsor"));
                item.addProperty("studyStatus", StubState.str(s, "studyStatus"));
                item.addProperty("participationStatus", participationStatus(s));
                (StubState.bool(s, "relevant") ? relevant : irrelevant).add(item);
            }
            o.add("relevantStudies", relevant);
            o.add("irrelevantStudies", irrelevant);
            return Reply.json(o);
        }
    }

    /** One study's details under "study", with the sponsor as an object (ClinicalStudyDetails). */
    private Reply study(Request q) {
        synchronized (state) {
            JsonObject s = StubState.find(state.arr("clinicalStudies"), "studyId", q.param("studyId"));
            if (s == null) return Reply.error(404, "Study not found.");
            JsonObject d = new JsonObject();
            d.addProperty("studyId", StubState.str(s, "studyId"));
            d.addProperty("title", StubState.str(s, "title"));
            d.addProperty("description", StubState.str(s, "description"));
            d.addProperty("location", StubState.str(s, "location"));
            d.addProperty("consentDisclaimerText", StubState.str(s, "consentDisclaimerText"));
            d.addProperty("studyUrl", StubState.str(s, "url"));
            d.addProperty("studyStatus", StubState.str(s, "studyStatus"));
            d.addProperty("studyStatusDescription", StubState.str(s, "studyStatusDescription"));
            JsonObject sponsor = new JsonObject();
            sponsor.addProperty("sponsorName", StubState.str(s, "sponsor"));
            sponsor.addProperty("logoUrl", StubState.str(s, "sponsorLogoUrl"));
            sponsor.addProperty("sponsorsDetailsText", StubState.str(s, "sponsorsDetailsText"));
            d.add("sponsor", sponsor);
            d.addProperty("participationStatus", participationStatus(s));
            JsonObject o = new JsonObject();
            o.add("study", d);
            return Reply.json(o);
        }
    }

    /** "Consented" once joined; otherwise "Eligible" for a relevant study and "NotEligible" for the others. */
    private static String participationStatus(JsonObject s) {
        if (StubState.bool(s, "isRegistered")) return "Consented";
        return StubState.bool(s, "relevant") ? "Eligible" : "NotEligible";
    }

    private Reply studyConsent(Request q, boolean register) {
        synchronized (state) {
            JsonObject s = StubState.find(state.arr("clinicalStudies"), "studyId", q.param("studyId"));
            if (s == null) return Reply.error(404, "Study not found.");
            boolean is = StubState.bool(s, "isRegistered");
            if (register == is) return Reply.error(409, register ? "You have already joined this study." : "You have not joined this study.");
            s.addProperty("isRegistered", register);
            s.addProperty(register ? "registeredOn" : "revokedOn", StubState.now());
            return Reply.ok();
        }
    }

    // ================================================================ triage

    private Reply triageResources(Request q) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("triageResources")) {
                if (q.param("topicId").equals(StubState.str(e.getAsJsonObject(), "topicId"))) out.add(e.deepCopy());
            }
            if (StubState.find(state.arr("triageTopics"), "id", q.param("topicId")) == null) return Reply.error(404, "Topic not found.");
            return Reply.json(out);
        }
    }

    private Reply triageForm(Request q) {
        synchronized (state) {
            JsonObject form = StubState.find(state.arr("triageForms"), "id", q.param("formResourceId"));
            if (form == null) return Reply.error(404, "Form not found.");
            return Reply.json(form.deepCopy());
        }
    }

    /** A submitted form is kept; required fields of the form must have answers. */
    private Reply submitTriage(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject form = StubState.find(state.arr("triageForms"), "id", q.param("formId"));
            if (form == null) return Reply.error(404, "Form not found.");
            if (StubState.bool(form, "isDisabled")) return Reply.error(400, "This form is not taking requests at the moment.");
            JsonArray pages = body.getAsJsonArray("pages");
            if (pages == null || pages.size() == 0) return Reply.error(400, "Please answer the questions before sending.");
            JsonObject submission = body.deepCopy();
            submission.addProperty("id", state.nextId("TRI-"));
            submission.addProperty("topicId", q.param("topicId"));
            submission.addProperty("formId", q.param("formId"));
            submission.addProperty("receivedOn", StubState.now());
            state.arr("triageSubmissions").add(submission);
            return Reply.ok();
        }
    }

    private Reply triageNotification(Request q) {
        JsonObject body = q.json();
        String email = StubState.str(body, "emailAddress");
        if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return Reply.error(400, "Please enter a valid email address.");
        synchronized (state) {
            JsonObject n = body.deepCopy();
            n.addProperty("formId", q.param("formId"));
            state.arr("triageNotifications").add(n);
            return Reply.ok();
        }
    }

    private Reply evaluateFluJab(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String questionnaire = StubState.str(body, "questionnaireId");
            if (questionnaire == null) return Reply.error(400, "No questionnaire given.");
            JsonObject account = state.obj("account");
            LocalDateTime dob = StubState.parseDateTime(StubState.str(account, "dateOfBirth"));
            int age = dob == null ? 0 : java.time.Period.between(dob.toLocalDate(), LocalDate.now(StubState.ZONE)).getYears();
            boolean eligible = age >= 65 || StubState.bool(state.obj("cds"), "atRisk");
            JsonObject o = new JsonObject();
            o.addProperty("isEligible", eligible);
            o.addProperty("eligible", eligible);
            o.addProperty("serviceId", StubState.str(state.obj("globalSettings"), "freeFluJabServiceId"));
            o.add("submissionId", body.get("submissionId"));
            o.addProperty("message", eligible ? "You can have a free flu vaccination." : "You are not eligible for a free flu vaccination.");
            o.addProperty("content", "**" + o.get("message").getAsString() + "**");
            o.addProperty("format", "markdown");
            JsonArray actions = new JsonArray();
            if (eligible) actions.add(fluAction("marketplaceBookingFlow", "Book a free flu jab", o.get("serviceId")));
            JsonObject updates = StubState.find(state.obj("consents").getAsJsonArray("consents"), "consentType", "ClinicalUpdates");
            if (!eligible && (updates == null || !StubState.bool(updates, "isOptedIn"))) {
                actions.add(fluAction("subscribeToClinicalUpdatesFlow", "Keep me updated", null));
            }
            actions.add(fluAction("homeFlow", "Back to home", null));
            o.add("actions", actions);
            state.arr("cdsEvaluations").add(o.deepCopy());
            return Reply.json(o);
        }
    }

    private static JsonObject fluAction(String type, String message, JsonElement serviceId) {
        JsonObject a = new JsonObject();
        a.addProperty("type", type);
        a.addProperty("message", message);
        JsonObject params = new JsonObject();
        params.add("serviceId", serviceId);
        params.addProperty("gpSlotType", "");
        a.add("params", params);
        return a;
    }

    // ================================================================ care services

    private Reply careCategories(Request q) {
        boolean online = !"false".equalsIgnoreCase(q.query("includeOnlineServices"));
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("careCategories")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                JsonArray services = new JsonArray();
                for (JsonElement s : c.getAsJsonArray("services")) {
                    if (online || !StubState.bool(s.getAsJsonObject(), "onlineOnly")) services.add(s);
                }
                c.add("services", services);
                if (services.size() > 0) out.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("categories", out);
            o.addProperty("showCategoryMenu", out.size() > 1);
            return Reply.json(o);
        }
    }

    private JsonObject[] findService(String serviceId) {
        for (JsonElement e : state.arr("careCategories")) {
            JsonObject s = StubState.find(e.getAsJsonObject().getAsJsonArray("services"), "serviceId", serviceId);
            if (s != null) return new JsonObject[]{e.getAsJsonObject(), s};
        }
        return null;
    }

    private Reply serviceDescription(Request q) {
        synchronized (state) {
            JsonObject[] found = findService(q.param("serviceId"));
            if (found == null) return Reply.error(404, "Service not found.");
            JsonObject o = new JsonObject();
            o.add("categoryId", found[0].get("categoryId"));
            o.add("categoryName", found[0].get("categoryName"));
            o.add("serviceId", found[1].get("serviceId"));
            o.add("serviceName", found[1].get("serviceName"));
            o.add("description", found[1].has("description") ? found[1].get("description") : found[1].get("serviceName"));
            o.addProperty("piLink", "https://" + StubServer.WEB_HOST + "/services/" + q.param("serviceId"));
            return Reply.json(o);
        }
    }

    private Reply searchServices(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonArray ids = body.getAsJsonArray("serviceIds");
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("careCategories")) {
                for (JsonElement s : e.getAsJsonObject().getAsJsonArray("services")) {
                    String id = StubState.str(s.getAsJsonObject(), "serviceId");
                    if (ids == null || ids.size() == 0 || StubState.containsString(ids, id)) out.add(s.deepCopy());
                }
            }
            // The ids the app reads (ServiceSearchResponse.availableServiceIds): the asked services
            // that some care provider offers.
            JsonArray available = new JsonArray();
            for (JsonElement s : out) {
                String id = StubState.str(s.getAsJsonObject(), "serviceId");
                for (JsonElement p : state.arr("careProviders")) {
                    JsonArray offered = p.getAsJsonObject().getAsJsonArray("serviceIds");
                    if (offered != null && StubState.containsString(offered, id)) {
                        available.add(id);
                        break;
                    }
                }
            }
            JsonObject o = new JsonObject();
            o.add("services", out);
            o.add("availableServiceIds", available);
            return Reply.json(o);
        }
    }

    private Reply careProviders(Request q) {
        JsonObject body = q.json();
        String serviceId = StubState.str(body, "serviceId");
        if (serviceId == null) return Reply.error(400, "Please choose a service.");
        String postCode = StubState.str(body, "postCode");
        synchronized (state) {
            if ((postCode == null || postCode.isBlank()) && StubState.str(body, "geoLocation") == null) {
                // The default search: near the patient's home address.
                JsonObject address = state.obj("account").getAsJsonObject("contactDetails").getAsJsonObject("address");
                body.addProperty("postCode", StubState.str(address, "postcode"));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("careProviders")) {
                JsonObject p = e.getAsJsonObject();
                if (!StubState.containsString(p.getAsJsonArray("serviceIds"), serviceId)) continue;
                if (!StubState.bool(body, "includeNonbookable") && !StubState.bool(p, "isBookable")) continue;
                out.add(p.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("careProviders", out);
            o.addProperty("totalCount", out.size());
            addServiceSearchShape(o, body, serviceId, out);
            return Reply.json(o);
        }
    }

    /**
     * The same result under the keys of the app's ServiceSearchResponse / ServiceProvider /
     * Service2 DTOs, which CareProviderSearch's mapper reads.
     */
    private void addServiceSearchShape(JsonObject o, JsonObject body, String serviceId, JsonArray providers) {
        JsonObject service = null;
        for (JsonElement c : state.arr("careCategories")) {
            JsonArray services = c.getAsJsonObject().getAsJsonArray("services");
            if (services == null) continue;
            for (JsonElement e : services) {
                if (serviceId.equals(StubState.str(e.getAsJsonObject(), "serviceId"))) service = e.getAsJsonObject();
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : providers) {
            JsonObject p = e.getAsJsonObject();
            JsonObject sp = new JsonObject();
            sp.add("careProviderId", p.get("careProviderId"));
            sp.add("careProviderName", p.get("name"));
            sp.add("address", p.get("address"));
            sp.add("shortAddress", p.get("address"));
            sp.add("postcode", p.get("postcode"));
            JsonObject coordinates = new JsonObject();
            coordinates.add("latitude", p.get("latitude"));
            coordinates.add("longitude", p.get("longitude"));
            sp.add("coordinates", coordinates);
            sp.add("distanceFromSearchedLocation", p.get("distance"));
            sp.addProperty("distanceFromSearchedLocationUnit", "miles");
            sp.add("telephone", p.get("telephone"));
            sp.add("bookingReasonRequirement", service == null ? JsonNull.INSTANCE : service.get("bookingReasonRequirement"));
            sp.addProperty("isOnlineProvider", false);
            sp.add("deliveryMethod", service == null ? new JsonArray() : service.get("deliveryMethod"));
            sp.add("duration", service == null ? JsonNull.INSTANCE : service.get("duration"));
            sp.add("serviceDisplayPrice", service == null ? JsonNull.INSTANCE : service.get("price"));
            sp.addProperty("canPayOnline", service != null && StubState.bool(service, "isChargeable"));
            sp.addProperty("providerType", "renriza");
            sp.addProperty("bookingMethod", StubState.bool(p, "isBookable") ? "Online" : "Telephone");
            // Each provider gets a made-up account id, "acct_stub_" plus its own id. Stripe issues
            // account ids itself, so this one names no real Stripe account.
            sp.addProperty("stripeAccountId", "acct_stub_" + StubState.str(p, "careProviderId"));
            sp.addProperty("orderNumber", found.size() + 1);
            found.add(sp);
        }
        o.add("serviceCareProviders", found);
        if (service != null) {
            JsonObject svc = new JsonObject();
            for (String k : new String[] {"serviceId", "serviceName", "orderNumber", "isNew", "isFeaturedService",
                    "onlineOnly", "deliveryMethod"}) {
                svc.add(k, service.get(k));
            }
            // A list here (Service2), one text in the categories' ServiceItem.
            JsonArray demographics = new JsonArray();
            String demographic = StubState.str(service, "requiredDemoGraphics");
            if (demographic != null && !demographic.isEmpty()) demographics.add(demographic);
            svc.add("requiredDemoGraphics", demographics);
            JsonObject description = new JsonObject();
            description.add("serviceId", service.get("serviceId"));
            description.add("serviceName", service.get("serviceName"));
            description.add("description", service.get("description"));
            description.add("piLink", JsonNull.INSTANCE);
            svc.add("serviceDescription", description);
            o.add("service", svc);
        } else {
            o.add("service", JsonNull.INSTANCE);
        }
        String postCode = StubState.str(body, "postCode");
        boolean byPostcode = postCode != null && !postCode.isBlank();
        o.addProperty("locationSearched", byPostcode ? postCode : StubState.str(body, "geoLocation"));
        o.addProperty("locationSearchedType", byPostcode ? "CustomPostCode" : "GeoLocation");
        JsonObject centre = new JsonObject();
        if (providers.size() > 0) {
            centre.add("latitude", providers.get(0).getAsJsonObject().get("latitude"));
            centre.add("longitude", providers.get(0).getAsJsonObject().get("longitude"));
        }
        o.add("locationCoordinates", centre);
        o.add("radiusSearched", body.has("radius") ? body.get("radius") : JsonNull.INSTANCE);
        o.addProperty("hasOnlineProvider", false);
        o.addProperty("showProductAffiliatesAfterServiceProviders", false);
        o.add("errors", JsonNull.INSTANCE);
    }

    private Reply careSlots(Request q) {
        JsonObject body = q.json();
        String serviceId = StubState.str(body, "serviceId");
        String providerId = StubState.str(body, "careProviderId");
        int requestCount = body.has("requestCount") && !body.get("requestCount").isJsonNull() ? body.get("requestCount").getAsInt() : 0;
        synchronized (state) {
            Map<String, JsonArray> byDate = new TreeMap<>();
            LocalDateTime now = LocalDateTime.now(StubState.ZONE);
            for (JsonElement e : state.arr("careSlots")) {
                JsonObject s = e.getAsJsonObject();
                if (serviceId != null && !serviceId.equals(StubState.str(s, "serviceId"))) continue;
                if (providerId != null && !providerId.equals(StubState.str(s, "careProviderId"))) continue;
                if (StubState.str(s, "heldBy") != null || StubState.bool(s, "booked")) continue;
                LocalDateTime start = StubState.parseDateTime(StubState.str(s, "startTime"));
                if (start != null && start.isBefore(now)) continue;
                JsonObject slot = new JsonObject();
                slot.add("slotId", s.get("slotId"));
                slot.add("startTime", s.get("startTime"));
                slot.add("endTime", s.get("endTime"));
                slot.add("duration", s.get("duration"));
                byDate.computeIfAbsent(StubState.str(s, "startTime").substring(0, 10), k -> new JsonArray()).add(slot);
            }
            JsonArray days = new JsonArray();
            byDate.forEach((d, slots) -> {
                JsonObject day = new JsonObject();
                day.addProperty("appointmentDate", d + "T00:00:00");
                day.add("slots", slots);
                days.add(day);
            });
            // With careDaysPerReply set, a reply holds that many days: the app's requestCount names the first (1, then
            // the last reply's requestCount + 1), and the reply's requestCount counts the days sent so far.
            JsonElement perReply = state.root().get("careDaysPerReply");
            int from = perReply == null ? 0 : Math.max(requestCount, 1) - 1;
            int to = perReply == null ? days.size() : Math.min(days.size(), from + perReply.getAsInt());
            JsonArray page = new JsonArray();
            for (int i = from; i < to; i++) page.add(days.get(i));
            JsonObject o = new JsonObject();
            o.addProperty("nextRequest", to < days.size());
            o.addProperty("requestCount", perReply == null ? requestCount + 1 : to);
            o.add("slotsByDate", page);
            return Reply.json(o);
        }
    }

    private JsonObject careSlot(String slotId) {
        return StubState.find(state.arr("careSlots"), "slotId", slotId);
    }

    private Reply slotInfo(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject s = careSlot(StubState.str(body, "slotId"));
            if (s == null) return Reply.error(404, "Slot not found.");
            LocalDateTime start = StubState.parseDateTime(StubState.str(s, "startTime"));
            JsonObject info = new JsonObject();
            info.add("slotId", s.get("slotId"));
            info.add("startTime", s.get("startTime"));
            info.add("endTime", s.get("endTime"));
            info.addProperty("formattedHours", start == null ? "" : start.toLocalTime().toString());
            info.addProperty("formattedStartTime", start == null ? "" : start.toLocalTime().toString());
            info.addProperty("timeZoneOffset", 0);
            info.add("utcStartTime", s.get("startTime"));
            info.add("utcEndTime", s.get("endTime"));
            info.addProperty("formattedStartDate", start == null ? "" : start.toLocalDate().toString());
            JsonObject access = new JsonObject();
            String method = StubState.str(body, "deliveryMethod");
            access.addProperty("accessMethod", method == null ? "OnSite" : method);
            access.addProperty("joinInstructions", "Please arrive 5 minutes early.");
            access.addProperty("type", method == null ? "OnSite" : method);
            access.addProperty("videoNotSupportedInstruction", "");
            info.add("deliveryMethodOptions", access);
            JsonObject o = new JsonObject();
            o.add("slotSelection", info);
            return Reply.json(o);
        }
    }

    /** Holds a slot for this patient for ten minutes, so it leaves the available list. */
    private Reply hold(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject s = careSlot(StubState.str(body, "slotId"));
            if (s == null) return Reply.error(404, "Slot not found.");
            String heldUntil = StubState.str(s, "heldUntil");
            LocalDateTime until = StubState.parseDateTime(heldUntil);
            if (StubState.bool(s, "booked") || (until != null && until.isAfter(LocalDateTime.now(StubState.ZONE)))) {
                return Reply.error(409, "This time is no longer available. Please choose another.");
            }
            String appointmentId = state.nextId("CARE-");
            String newUntil = LocalDateTime.now(StubState.ZONE).plusMinutes(10).withNano(0).format(StubState.DATE_TIME);
            s.addProperty("heldBy", appointmentId);
            s.addProperty("heldUntil", newUntil);
            JsonObject[] service = findService(StubState.str(s, "serviceId"));
            JsonObject a = new JsonObject();
            a.addProperty("appointmentId", appointmentId);
            a.add("slotId", s.get("slotId"));
            a.add("serviceId", s.get("serviceId"));
            a.add("careProviderId", s.get("careProviderId"));
            a.addProperty("status", "Held");
            a.addProperty("isChargeable", service != null && StubState.bool(service[1], "isChargeable"));
            a.add("price", service != null && service[1].has("price") ? service[1].get("price") : new com.google.gson.JsonPrimitive(0));
            a.addProperty("paid", false);
            state.arr("careAppointments").add(a);
            JsonObject o = new JsonObject();
            o.addProperty("appointmentId", appointmentId);
            o.addProperty("heldUntil", newUntil);
            return Reply.json(o);
        }
    }

    private Reply release(Request q) {
        synchronized (state) {
            JsonObject a = StubState.find(state.arr("careAppointments"), "appointmentId", q.param("appointmentId"));
            if (a == null) return Reply.error(404, "Appointment not found.");
            JsonObject s = careSlot(StubState.str(a, "slotId"));
            if (s != null) {
                s.remove("heldBy");
                s.remove("heldUntil");
                s.addProperty("booked", false);
            }
            a.addProperty("status", "Released");
            return Reply.ok();
        }
    }

    /** Takes payment for a held chargeable appointment with a saved card (the payment stand-in). */
    private Reply pay(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject a = StubState.find(state.arr("careAppointments"), "appointmentId", StubState.str(body, "appointmentId"));
            if (a == null) return Reply.error(404, "Appointment not found.");
            if (!"Held".equals(StubState.str(a, "status"))) return Reply.error(409, "This appointment is not awaiting payment.");
            String method = StubState.str(body, "paymentMethodId");
            if (method == null || method.isEmpty()) return Reply.error(400, "Please choose a card.");
            JsonObject card = StubState.find(state.arr("paymentSources"), "id", method);
            if (card == null && StubState.bool(body, "isSavedCard")) return Reply.error(400, "The card was not found.");
            if (card != null && StubState.bool(card, "isExpired")) return Reply.error(402, "Your card has expired.");
            // The stub's state alone decides whether the payment goes through. No card processor
            // is asked and nothing is charged, whereas in a live payment the card's issuer
            // decides.
            if (!state.paymentsAccepted()) return Reply.error(402, "The payment was not taken. You have not been charged.");
            String transactionId = state.nextId("TX-");
            boolean authenticate = state.paymentsNeedAuthentication();
            a.addProperty("paid", !authenticate);
            a.addProperty("authenticationRequired", authenticate);
            a.addProperty("transactionId", transactionId);
            a.addProperty("paymentMethodId", method);
            JsonObject o = new JsonObject();
            o.addProperty("actionRequired", authenticate);
            // The client secret is built from the transaction id and a random number. Stripe makes
            // a PaymentIntent's client secret itself when it creates the intent, and no intent was
            // created at Stripe for this one.
            o.addProperty("clientSecret", "pi_" + transactionId.replace("-", "") + "_secret_" + Long.toHexString(Double.doubleToLongBits(Math.random())));
            o.addProperty("transactionId", transactionId);
            return Reply.json(o);
        }
    }

    private Reply bookCare(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject a = StubState.find(state.arr("careAppointments"), "appointmentId", StubState.str(body, "appointmentId"));
            if (a == null) return Reply.error(404, "Appointment not found.");
            if (!"Held".equals(StubState.str(a, "status"))) return Reply.error(409, "This appointment is no longer held.");
            if (StubState.bool(a, "isChargeable") && !StubState.bool(a, "paid")) return Reply.error(402, "Payment is needed before booking.");
            if (StubState.str(body, "transactionId") != null && StubState.bool(a, "paid")
                    && !StubState.str(body, "transactionId").equals(StubState.str(a, "transactionId"))) {
                return Reply.error(400, "The payment does not match this appointment.");
            }
            if (!java.util.Objects.equals(StubState.str(body, "serviceId"), StubState.str(a, "serviceId"))
                    || !java.util.Objects.equals(StubState.str(body, "careProviderId"), StubState.str(a, "careProviderId"))) {
                return Reply.error(400, "The booking does not match the held appointment.");
            }
            JsonObject s = careSlot(StubState.str(a, "slotId"));
            if (s != null) {
                s.addProperty("booked", true);
                s.remove("heldUntil");
            }
            a.addProperty("status", "Booked");
            a.add("reason", body.get("reason"));
            a.add("deliveryMethod", body.get("deliveryMethod"));
            a.add("telephoneNumber", body.get("telephoneNumber"));
            a.addProperty("bookedOn", StubState.now());
            JsonObject o = new JsonObject();
            o.add("appointmentId", a.get("appointmentId"));
            o.add("appointmentType", body.get("deliveryMethod"));
            JsonObject bookedBy = new JsonObject();
            bookedBy.addProperty("date", StubState.now());
            bookedBy.addProperty("message", "");
            bookedBy.add("partyId", state.obj("patients").get("currentPatientId"));
            bookedBy.addProperty("partyType", "Patient");
            o.add("bookedBy", bookedBy);
            o.add("cancelledBy", JsonNull.INSTANCE);
            o.add("careProviderId", a.get("careProviderId"));
            o.add("paymentDetails", JsonNull.INSTANCE);
            o.add("reason", body.get("reason"));
            o.add("serviceId", a.get("serviceId"));
            o.addProperty("status", "Booked");
            JsonObject time = new JsonObject();
            time.add("start", s == null ? JsonNull.INSTANCE : s.get("startTime"));
            time.add("end", s == null ? JsonNull.INSTANCE : s.get("endTime"));
            o.add("time", time);
            return Reply.json(o);
        }
    }

    private Reply refund(Request q) {
        synchronized (state) {
            JsonObject a = StubState.find(state.arr("careAppointments"), "appointmentId", q.param("id"));
            if (a == null) return Reply.error(404, "Appointment not found.");
            float total = a.has("price") ? a.get("price").getAsFloat() : 0f;
            JsonObject card = StubState.find(state.arr("paymentSources"), "id", StubState.str(a, "paymentMethodId"));
            JsonObject o = new JsonObject();
            o.addProperty("cardBrand", card == null ? "" : StubState.str(card, "brand"));
            o.addProperty("cardLast4", card == null ? "" : StubState.str(card, "last4"));
            o.addProperty("totalAmount", total);
            o.addProperty("refundAmount", StubState.bool(a, "paid") ? total : 0f);
            o.addProperty("formattedTotalAmount", String.format(Locale.UK, "£%.2f", total));
            o.addProperty("formattedRefundAmount", String.format(Locale.UK, "£%.2f", StubState.bool(a, "paid") ? total : 0f));
            o.addProperty("paymentMethod", "Card");
            o.addProperty("paymentMode", "Online");
            return Reply.json(o);
        }
    }

    private Reply recentlyBooked(Request q) {
        synchronized (state) {
            JsonObject latest = null;
            for (JsonElement e : state.arr("careAppointments")) {
                if ("Booked".equals(StubState.str(e.getAsJsonObject(), "status"))) latest = e.getAsJsonObject();
            }
            return Reply.json(latest == null ? new JsonObject() : latest.deepCopy());
        }
    }

    private Reply addCard(Request q) {
        JsonObject body = q.json();
        String token = StubState.str(body, "token");
        if (token == null || token.isBlank()) return Reply.error(400, "The card details are missing.");
        synchronized (state) {
            JsonArray cards = state.arr("paymentSources");
            JsonObject card = new JsonObject();
            card.addProperty("id", state.nextId("card_"));
            String digits = token.replaceAll("\\D", "");
            card.addProperty("last4", digits.length() >= 4 ? digits.substring(digits.length() - 4) : "4242");
            // Every added card is reported as Visa. Its last four digits come from the token's
            // digits, or a fixed value when the token has fewer than four. A real tokenised card
            // carries its own brand and digits.
            card.addProperty("brand", "Visa");
            card.addProperty("isDefault", cards.size() == 0);
            card.addProperty("isExpired", false);
            cards.add(card);
            return Reply.ok();
        }
    }

    private Reply defaultCard(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject card = StubState.find(state.arr("paymentSources"), "id", StubState.str(body, "newDefaultCardId"));
            if (card == null) return Reply.error(404, "Card not found.");
            for (JsonElement e : state.arr("paymentSources")) e.getAsJsonObject().addProperty("isDefault", e.getAsJsonObject() == card);
            return Reply.ok();
        }
    }

    private Reply deleteCard(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String id = StubState.str(body, "cardId");
            JsonObject card = StubState.find(state.arr("paymentSources"), "id", id);
            if (card == null) return Reply.error(404, "Card not found.");
            StubState.removeIf(state.arr("paymentSources"), c -> id.equals(StubState.str(c, "id")));
            JsonArray cards = state.arr("paymentSources");
            if (StubState.bool(card, "isDefault") && cards.size() > 0) cards.get(0).getAsJsonObject().addProperty("isDefault", true);
            return Reply.ok();
        }
    }

    // ================================================================ read, hubs, onboarding

    private Reply topicCategories(Request q) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("topicCategories")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("id", t.get("topicCategoryId"));
                o.add("name", t.get("topicCategoryName"));
                o.addProperty("isUserOpted", StubState.bool(t, "isUserOpted"));
                out.add(o);
            }
            return Reply.json(out);
        }
    }

    private Reply updateTopicCategories(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonArray list = body.getAsJsonArray("topicCategories");
            if (list == null) return Reply.error(400, "No topics given.");
            for (JsonElement e : list) {
                JsonObject t = e.getAsJsonObject();
                String id = StubState.str(t, "topicCategoryId") != null ? StubState.str(t, "topicCategoryId") : StubState.str(t, "id");
                JsonObject stored = StubState.find(state.arr("topicCategories"), "topicCategoryId", id);
                if (stored == null) return Reply.error(404, "Unknown topic " + id);
                stored.addProperty("isUserOpted", StubState.bool(t, "isUserOpted") || StubState.bool(t, "isOpted"));
            }
            state.obj("userTracking").getAsJsonObject("contentPreference").addProperty("showUserConsentPrompt", false);
            return Reply.ok();
        }
    }

    /** For-you feed: articles of the topics the user follows (all topics when none is followed). */
    private Reply forYou(Request q) {
        synchronized (state) {
            boolean any = false;
            for (JsonElement e : state.arr("topicCategories")) any |= StubState.bool(e.getAsJsonObject(), "isUserOpted");
            JsonArray items = new JsonArray();
            JsonArray topics = new JsonArray();
            for (JsonElement e : state.arr("topicCategories")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject topic = new JsonObject();
                topic.add("id", t.get("topicCategoryId"));
                topic.add("name", t.get("topicCategoryName"));
                topic.addProperty("isUserOpted", StubState.bool(t, "isUserOpted"));
                topics.add(topic);
                if (any && !StubState.bool(t, "isUserOpted")) continue;
                for (JsonElement a : t.getAsJsonArray("articles")) items.add(listItem(a.getAsJsonObject()));
            }
            JsonObject o = new JsonObject();
            o.add("topicCategories", topics);
            o.add("articles", items);
            JsonObject prompt = state.obj("userTracking").getAsJsonObject("contentPreference");
            o.addProperty("showUserConsentPrompt", StubState.bool(prompt, "showUserConsentPrompt"));
            o.add("banners", state.arr("promoCards").deepCopy());
            return Reply.json(o);
        }
    }

    private Reply topicView(String id) {
        synchronized (state) {
            JsonObject t = StubState.find(state.arr("topicCategories"), "topicCategoryId", id);
            if (t == null) return Reply.error(404, "Topic not found.");
            JsonObject o = t.deepCopy();
            o.addProperty("showFollowButton", true);
            o.addProperty("url", "https://" + StubServer.WEB_HOST + "/read/" + id);
            JsonArray list = new JsonArray();
            for (JsonElement a : t.getAsJsonArray("articles")) list.add(listItem(a.getAsJsonObject()));
            o.add("articles", list);
            return Reply.json(o);
        }
    }

    /** An article as a list row (the app's ArticleListItem keys). */
    private static JsonObject listItem(JsonObject art) {
        JsonObject item = new JsonObject();
        item.add("articleId", art.get("id"));
        item.add("title", art.get("name"));
        item.add("imgUrl", art.get("thumbnailUrl"));
        item.add("url", art.get("url"));
        item.add("date", art.get("datePublished"));
        item.addProperty("author", "Clinic editorial team");
        item.add("shortTitle", art.get("headline"));
        return item;
    }

    private Reply article(Request q) {
        synchronized (state) {
            for (JsonElement e : state.arr("topicCategories")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject a = StubState.find(t.getAsJsonArray("articles"), "id", q.param("articleId"));
                if (a != null) {
                    JsonObject o = new JsonObject();
                    o.add("topicCategoryId", t.get("topicCategoryId"));
                    o.add("topicCategoryName", t.get("topicCategoryName"));
                    o.addProperty("isUserOpted", StubState.bool(t, "isUserOpted"));
                    JsonArray arts = new JsonArray();
                    arts.add(a.deepCopy());
                    o.add("articles", arts);
                    return Reply.json(o);
                }
            }
            return Reply.error(404, "Article not found.");
        }
    }

    private Reply banners(Request q) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("promoCards")) {
                String tags = StubState.str(e.getAsJsonObject().getAsJsonObject("params"), "tags");
                if (tags != null && tags.contains("read")) out.add(e.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("welleNia", out);
            return Reply.json(o);
        }
    }

    private Reply hub(String id, boolean all) {
        synchronized (state) {
            JsonObject h = StubState.find(state.arr("hubs"), "hubId", id);
            if (h == null) return Reply.error(404, "Hub not found.");
            // The app's HubResponse: a header (hubDetails) and one topic per section, whose
            // articles are the section's article ids found in the topic categories.
            JsonObject details = new JsonObject();
            details.addProperty("title", StubState.str(h, "title"));
            details.addProperty("description", StubState.str(h, "description"));
            details.addProperty("image", "");
            details.addProperty("icon", "");
            details.addProperty("url", "https://" + StubServer.WEB_HOST + "/read/hub/" + id);
            JsonArray topics = new JsonArray();
            JsonArray sections = h.has("sections") ? h.getAsJsonArray("sections") : new JsonArray();
            for (int i = 0; i < sections.size() && (all || i < 3); i++) {
                JsonObject section = sections.get(i).getAsJsonObject();
                JsonObject topic = new JsonObject();
                topic.addProperty("subHubId", id + "-" + (i + 1));
                topic.addProperty("title", StubState.str(section, "title"));
                JsonObject readMore = new JsonObject();
                readMore.addProperty("text", "See all");
                readMore.addProperty("url", "https://" + StubServer.WEB_HOST + "/read/hub/" + id + "-" + (i + 1));
                topic.add("readMore", readMore);
                topic.addProperty("hubItemType", "Articles");
                JsonArray articles = new JsonArray();
                for (JsonElement item : section.getAsJsonArray("items")) {
                    for (JsonElement t : state.arr("topicCategories")) {
                        JsonObject a = StubState.find(t.getAsJsonObject().getAsJsonArray("articles"), "id", item.getAsString());
                        if (a != null) articles.add(listItem(a));
                    }
                }
                topic.add("articles", articles);
                topics.add(topic);
            }
            JsonObject o = new JsonObject();
            o.addProperty("version", "1");
            o.add("hubDetails", details);
            o.add("topics", topics);
            return Reply.json(o);
        }
    }

    private Reply hubCards(Request q) {
        synchronized (state) {
            JsonObject h = StubState.find(state.arr("hubs"), "hubId", q.param("hubid"));
            if (h == null) return Reply.error(404, "Hub not found.");
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("promoCards")) {
                if (out.size() < 3) out.add(e.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("welleNia", out);
            return Reply.json(o);
        }
    }

    /** The walkthrough's pages until the user finished or skipped it; then none. */
    private Reply onboardingFeatures(Request q) {
        synchronized (state) {
            JsonObject o = state.obj("onboarding").deepCopy();
            if (o.has("completed") && o.get("completed").getAsBoolean()) {
                o.add("onboardingFeatures", new com.google.gson.JsonArray());
            }
            return Reply.json(o);
        }
    }

    private Reply onboardingStatus(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            if (!body.has("statusId")) return Reply.error(400, "No status given.");
            JsonObject o = state.obj("onboarding");
            o.add("lastStatusId", body.get("statusId"));
            o.add("lastHeader", body.get("header"));
            o.addProperty("completed", body.get("statusId").getAsInt() != 0);
            return Reply.ok();
        }
    }

    // ================================================================ registration and linkage

    private JsonObject userAccountReply() {
        JsonObject o = new JsonObject();
        o.addProperty("username", state.getUsername());
        o.add("practiceId", state.obj("practice").get("practiceKey"));
        o.add("userId", state.user().get("userId"));
        o.addProperty("updateContactCardAfterSignIn", false);
        o.add("accessId", state.obj("patients").get("currentPatientId"));
        return o;
    }

    /** New accounts are kept (they get no GP record); the seeded e-mail is already taken. */
    private Reply createAccount(Request q) {
        JsonObject body = q.json();
        String email = StubState.str(body, "email");
        if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return Reply.error(400, "Please enter a valid email address.");
        String password = StubState.str(body, "password");
        synchronized (state) {
            String pattern = StubState.str(state.obj("regexps"), "PasswordStrengthPatternV2");
            if (password == null || (pattern != null && !password.matches(pattern))) return Reply.error(400, "The password is not strong enough.");
            if (email.equalsIgnoreCase(state.getUsername()) || StubState.find(state.arr("registrations"), "email", email) != null) {
                return Reply.error(409, "An account with this email address already exists.");
            }
            JsonObject reg = new JsonObject();
            reg.addProperty("email", email);
            reg.add("forename", body.get("forename"));
            reg.add("surname", body.get("surname"));
            reg.addProperty("userId", state.nextId("USR-"));
            reg.addProperty("createdOn", StubState.now());
            state.arr("registrations").add(reg);
            JsonObject o = new JsonObject();
            o.addProperty("username", email);
            o.add("practiceId", JsonNull.INSTANCE);
            o.add("userId", reg.get("userId"));
            o.addProperty("updateContactCardAfterSignIn", true);
            o.add("accessId", JsonNull.INSTANCE);
            return Reply.json(o);
        }
    }

    /** Registration with the practice's letter: its linkage key and account id must match. */
    private Reply registerLetter(Request q) {
        JsonObject body = q.json();
        JsonObject letter = body.getAsJsonObject("letter");
        if (letter == null) return Reply.error(400, "Please enter the details from your letter.");
        synchronized (state) {
            Reply problem = checkLetter(letter);
            if (problem != null) return problem;
            state.arr("letterRegistrations").add(body.deepCopy());
            state.obj("account").addProperty("linkedOn", StubState.now());
            if (state.obj("patients").get("userType").getAsInt() == 5) state.obj("patients").addProperty("userType", 0);
            return Reply.json(userAccountReply());
        }
    }

    private Reply checkLetter(JsonObject letter) {
        JsonObject account = state.obj("account");
        String ods = StubState.str(letter, "odsCode");
        if (ods != null && !ods.equalsIgnoreCase(StubState.str(account, "odsCode"))) return Reply.error(400, "The practice code does not match your letter.");
        if (!String.valueOf(StubState.str(letter, "accountId")).equalsIgnoreCase(StubState.str(account, "accountId"))
                || !String.valueOf(StubState.str(letter, "accountLinkageKey")).equalsIgnoreCase(StubState.str(account, "accountLinkageKey"))) {
            return Reply.error(400, "The account ID or linkage key is incorrect.");
        }
        if (account.has("linkedOn")) return Reply.error(409, "You are already registered at this practice.");
        return null;
    }

    private Reply validateLetter(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            Reply problem = checkLetter(body);
            return problem != null ? problem : Reply.ok();
        }
    }

    private Reply registerOnline(Request q) {
        JsonObject body = q.json();
        for (String k : new String[]{"forename", "surname", "dateOfBirth", "postcode", "practiceKey"}) {
            String v = StubState.str(body, k);
            if (v == null || v.isBlank()) return Reply.error(400, "Please fill in " + k + ".");
        }
        if (!StubState.bool(body, "agreeToTerms")) return Reply.error(400, "Please accept the terms and conditions.");
        synchronized (state) {
            if (!StubState.str(body, "practiceKey").equalsIgnoreCase(StubState.str(state.obj("practice"), "practiceKey"))
                    && !StubState.str(body, "practiceKey").equalsIgnoreCase(StubState.str(state.obj("practice"), "odsCode"))) {
                return Reply.error(400, "That practice does not take online registrations.");
            }
            JsonObject person = state.obj("account");
            if (!StubState.str(body, "surname").equalsIgnoreCase(StubState.str(person, "surname"))
                    || !StubState.str(body, "dateOfBirth").startsWith(String.valueOf(StubState.str(person, "dateOfBirth")).substring(0, 10))) {
                JsonObject refused = new JsonObject();
                refused.addProperty("error_message", "We could not match these details to the practice's record of you.");
                refused.addProperty("registration_step", "2");
                return Reply.json(400, refused);
            }
            JsonObject reg = body.deepCopy();
            reg.remove("password");
            reg.remove("confirmPassword");
            reg.addProperty("receivedOn", StubState.now());
            state.arr("onlineRegistrations").add(reg);
            return Reply.json(userAccountReply());
        }
    }

    private Reply subscribe(Request q) {
        JsonObject body = q.json();
        String email = StubState.str(body, "email");
        if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return Reply.error(400, "Please enter a valid email address.");
        synchronized (state) {
            state.arr("subscriptions").add(body.deepCopy());
            return Reply.ok();
        }
    }

    private Reply migrate(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String pattern = StubState.str(state.obj("regexps"), "PasswordStrengthPatternV2");
            String password = StubState.str(body, "password");
            if (password == null || (pattern != null && !password.matches(pattern))) return Reply.json(400, Map.of("Email", List.of("The password is not strong enough.")));
            state.obj("accountSettings").addProperty("isLegacyUser", false);
            state.obj("accountSettings").addProperty("hasIamAccount", true);
            state.user().addProperty("password", password);
            return Reply.ok();
        }
    }

    /** Linking another patient (proxy access) adds them to the patient list. */
    private Reply linkProxy(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject user = body.getAsJsonObject("user");
            String surname = user == null ? null : StubState.str(user, "surname");
            String dob = user == null ? null : StubState.str(user, "dateOfBirth");
            if (surname == null || surname.isBlank() || dob == null) return Reply.error(400, "Please enter the patient's surname and date of birth.");
            JsonObject letter = body.getAsJsonObject("letter");
            if (letter == null || StubState.str(letter, "accountLinkageKey") == null || StubState.str(letter, "accountId") == null) return Reply.error(400, "Please enter the account ID and linkage key from the letter.");
            if (!state.getPassword().equals(StubState.str(user, "password"))) return Reply.error(400, "Your password is incorrect.");
            JsonObject patients = state.obj("patients");
            JsonObject p = new JsonObject();
            p.addProperty("patientId", state.nextId("P-"));
            p.addProperty("associationType", 1);
            p.addProperty("title", "");
            p.add("forename", user != null && user.has("forename") ? user.get("forename") : new com.google.gson.JsonPrimitive(""));
            p.addProperty("surname", surname);
            p.add("practiceCode", state.obj("practice").get("odsCode"));
            LocalDateTime birth = StubState.parseDateTime(dob);
            p.addProperty("age", birth == null ? 0 : java.time.Period.between(birth.toLocalDate(), LocalDate.now(StubState.ZONE)).getYears());
            patients.getAsJsonArray("patients").add(p);
            patients.addProperty("hasProxyPatients", true);
            patients.addProperty("hasSelfPatientOnly", false);
            patients.addProperty("userType", 4);
            return Reply.ok();
        }
    }

    private Reply contactCard(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject contact = state.obj("account").getAsJsonObject("contactDetails");
            for (String k : body.keySet()) contact.add(k, body.get(k));
            return Reply.ok();
        }
    }

    private Reply updateContactV2(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            if (!state.getPassword().equals(StubState.str(body, "password"))) {
                // A wrong password: 409 with the sign-in result the app reads (status 1 = invalid credentials).
                JsonObject result = message("errorMessage", "Your password is incorrect.");
                result.addProperty("status", 1);
                return Reply.json(409, result);
            }
            String email = StubState.str(body, "email");
            JsonObject details = body.getAsJsonObject("contactDetails");
            if (email == null && details != null) email = StubState.str(details, "email");
            if (email == null || !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return Reply.error(400, "Please enter a valid email address.");
            state.obj("contact").addProperty("email", email);
            state.obj("contact").addProperty("isEmailVerified", false);
            state.obj("account").getAsJsonObject("contactDetails").addProperty("email", email);
            return Reply.ok();
        }
    }

    // ================================================================ video

    private Reply videoToken(Request q, String role) {
        synchronized (state) {
            String id = q.param("appointmentId");
            JsonObject a = StubState.find(state.arr("appointments"), "uid", id);
            if (a == null) return Reply.error(404, "Appointment not found.");
            if (!StubState.bool(a, "reminded")) return Reply.error(400, "This is not a video appointment.");
            JsonObject o = new JsonObject();
            o.addProperty("access_token", role + "-" + id + "-" + state.nextId("VT"));
            o.addProperty("apiHostName", StubServer.API_HOST);
            o.add("appointment_start_time", a.get("start"));
            o.add("appointment_end_time", a.get("end"));
            o.add("appointment_interlocutor", a.get("displayName"));
            o.addProperty("clientType", "android");
            o.addProperty("connection_endpoint", "https://" + StubServer.API_HOST + "/video/hub");
            o.addProperty("expires_in", "3600");
            o.add("identity_name", state.obj("account").get("displayName"));
            o.addProperty("identity_type", role);
            o.addProperty("patient_origin", "app");
            o.addProperty("mibevoHost", StubServer.API_HOST);
            return Reply.json(o);
        }
    }
}
