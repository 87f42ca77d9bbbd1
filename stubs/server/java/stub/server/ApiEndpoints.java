// Stands for the backend REST API at https://api.clinic-app.example/ (AuthorizationApiService, UserSessionApiService): endpoints over StubState.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import stub.server.Router.Reply;
import stub.server.Router.Request;

/**
 * Each handler reads or changes the state under its lock and computes its answer from it.
 * JSON keys follow the app's DTO classes (their {@code @SerializedName} names).
 */
final class ApiEndpoints {
    private final StubState state;
    private final OpenIdProvider openId;

    ApiEndpoints(StubState state, OpenIdProvider openId) {
        this.state = state;
        this.openId = openId;
    }

    void register(Router r) {
        // ---- before sign-in (AuthorizationApiService)
        r.open("GET", "/api/ClientSettings", this::clientSettings);
        r.open("GET", "/api/General/settings/global", q -> read("globalSettings"));
        r.open("GET", "api/General/settings/regexp", q -> read("regexps"));
        r.open("GET", "api/General/dictionaries", q -> read("dictionaries"));
        r.open("GET", "api/General/trendingtopics", this::trendingTopics);
        r.open("GET", "api/Practice/find/{postcodeOrName}/near", this::findPractice);
        r.open("POST", "api/Authorization/signin", this::legacySignIn);

        // ---- session
        r.secured("POST", "api/authorization/postsignin", this::postSignIn);
        r.secured("POST", "api/Authorization/signout", this::signOut);
        r.secured("GET", "api/Account", q -> read("account"));
        r.secured("GET", "api/Account/User", this::accountUser);
        r.secured("GET", "api/Account/patients", this::patients);
        r.secured("GET", "api/Account/contact", q -> read("contact"));
        r.secured("GET", "api/Practice/current", q -> read("practice"));
        r.secured("GET", "api/practice/{orgId}", this::practiceByOrg);
        r.secured("GET", "api/Account/services", q -> read("services"));
        r.secured("GET", "api/v2/Account/settings", q -> read("accountSettings"));
        r.secured("GET", "api/Account/usage", q -> read("accountUsage"));
        r.secured("PUT", "/api/Account/updatememwordskipcount", this::mfaSkip);

        // ---- home and its parts
        r.secured("GET", "api/v3/Appointment", this::bookedAppointments);
        r.secured("GET", "api/v3/Appointment/{id}", this::bookedAppointment);
        r.secured("GET", "api/Prescribing/prescriptions", q -> read("prescriptions"));
        r.secured("GET", "/api/Prescribing/prescriptions/all", this::allMedication);
        r.secured("GET", "/api/v3/Prescribing/requests", this::prescriptionRequests);
        r.secured("GET", "api/Prescribing/nomination", this::nominatedPharmacy);
        r.secured("GET", "api/Message", this::messages);
        r.secured("GET", "api/MedicalRecord/medications", this::medicalRecordMedications);
        r.secured("GET", "api/Alert", this::alerts);
        r.secured("GET", "/api/Alert/types", q -> read("alertTypes"));
        r.secured("GET", "/api/User/tracking", q -> read("userTracking"));
        r.secured("POST", "/api/User/tracking", this::updateTracking);
        r.secured("POST", "api/WelleNia/GetWelleNia", this::promoCards);
        r.secured("GET", "api/DynamicCards/3", this::dynamicCards);

        // ---- appointments
        r.secured("GET", "api/Appointment/available", this::availableSlots);
        r.secured("GET", "api/Appointment/properties/hierarchy", q -> read("appointmentProperties"));
        r.secured("PUT", "api/Appointment/{id}", this::bookAppointment);
        r.secured("DELETE", "api/Appointment/{id}", this::cancelAppointment);

        // ---- prescriptions and pharmacy
        r.secured("POST", "api/Prescribing/request", this::requestPrescription);
        r.secured("DELETE", "api/Prescribing/request", this::deletePrescriptionRequest);
        r.secured("POST", "api/Prescribing/nomination", this::nominate);
        r.secured("DELETE", "api/Prescribing/nomination/{nacsCode}", this::deleteNomination);
        r.secured("POST", "api/v2/Prescribing/pharmacy", this::findPharmacies);
        r.secured("GET", "/api/prescribing/pharmacyprofile/{careProviderId}", this::pharmacyProfile);
        r.secured("POST", "api/usersettings/nominationpharmacyalert", this::pharmacyAlertFlag);

        // ---- messages
        r.secured("GET", "api/Message/recipients", this::recipients);
        r.secured("POST", "api/Message", this::sendMessage);
        r.secured("GET", "api/Message/{id}", this::messageDetails);
        r.secured("DELETE", "api/Message/{id}", this::deleteMessage);

        // ---- account and consent
        r.secured("GET", "api/v2/UserConsent", q -> read("consents"));
        r.secured("POST", "api/v2/UserConsent", this::updateConsent);
        r.secured("POST", "api/Account/marketingpreference", this::marketingPreference);
        r.secured("PUT", "api/Account", this::updateAccount);
        r.secured("POST", "/api/Account/userDemographics", this::updateDemographics);
        r.secured("PUT", "api/User/password", this::changePassword);
        r.secured("DELETE", "api/Account/deleteAccount", this::deleteAccount);
        r.secured("DELETE", "api/Account/pending", this::cancelPendingChange);
        r.secured("POST", "api/Account/legacyuseremail", this::legacyEmail);
        r.secured("GET", "api/TwoFactorAuthorization/email", this::sendEmailVerification);
        r.secured("GET", "api/TwoFactorAuthorization/mobile", this::sendPhoneCode);
        r.secured("POST", "api/TwoFactorAuthorization/confirm", this::confirmPhone);
    }

    // ================================================================ helpers

    /** The patient list as the user acting for the patient the app names in its PatientId header (self when none or unknown). */
    private Reply patients(Request q) {
        synchronized (state) {
            JsonObject patients = state.obj("patients");
            String self = StubState.str(patients, "selfPatientId");
            String acting = q.headers.get("patientid");
            boolean listed = false;
            for (JsonElement p : patients.getAsJsonArray("patients")) {
                listed |= acting != null && acting.equals(StubState.str(p.getAsJsonObject(), "patientId"));
            }
            if (listed) {
                patients.addProperty("currentPatientId", acting);
                patients.addProperty("userActAsSelf", acting.equals(self));
                patients.addProperty("userActAsProxy", !acting.equals(self));
            }
            return Reply.json(patients.deepCopy());
        }
    }

    private Reply read(String section) {
        synchronized (state) {
            return Reply.json(state.obj(section).deepCopy());
        }
    }

    private static String requireText(JsonObject body, String key, String message) {
        String v = StubState.str(body, key);
        if (v == null || v.trim().isEmpty()) throw Reply.fail(400, message);
        return v.trim();
    }

    private static JsonArray copyOf(JsonArray a) {
        return a == null ? new JsonArray() : a.deepCopy();
    }

    private static LocalDateTime when(JsonObject o, String key) {
        return StubState.parseDateTime(StubState.str(o, key));
    }

    // ================================================================ before sign-in

    private Reply clientSettings(Request q) {
        synchronized (state) {
            JsonObject cs = state.obj("clientSettings");
            if (StubState.bool(cs, "unavailable")) return Reply.error(503, "Service unavailable");
            JsonObject o = new JsonObject();
            o.add("minimumSupportedVersion", cs.get("minimumSupportedVersion"));
            return Reply.json(o);
        }
    }

    private Reply trendingTopics(Request q) {
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("promoCards")) {
                JsonObject t = new JsonObject();
                t.add("title", e.getAsJsonObject().get("title"));
                t.add("id", e.getAsJsonObject().get("id"));
                out.add(t);
            }
            return Reply.json(out);
        }
    }

    private Reply findPractice(Request q) {
        String term = q.param("postcodeOrName").trim().toLowerCase(Locale.ROOT);
        int radius = q.query("radius") == null ? 5 : Integer.parseInt(q.query("radius"));
        synchronized (state) {
            JsonObject p = state.obj("practice");
            JsonArray items = new JsonArray();
            String name = StubState.str(p, "name").toLowerCase(Locale.ROOT);
            String postcode = StubState.str(p, "postcode").toLowerCase(Locale.ROOT).replace(" ", "");
            String termNoSpace = term.replace(" ", "");
            boolean hit = !term.isEmpty() && (name.contains(term) || postcode.startsWith(termNoSpace)
                    || termNoSpace.startsWith(postcode.substring(0, Math.min(3, postcode.length()))));
            if (hit) {
                JsonObject item = new JsonObject();
                item.add("address", p.get("address"));
                item.addProperty("careProviderId", "CP-" + StubState.str(p, "odsCode"));
                item.addProperty("distance", 0.4);
                item.addProperty("email", "reception@riverside-practice.example");
                item.addProperty("fax", "");
                item.addProperty("id", 1);
                item.add("latitude", p.get("latitude"));
                item.add("longitude", p.get("longitude"));
                item.add("name", p.get("name"));
                item.add("odsCode", p.get("odsCode"));
                item.add("postcode", p.get("postcode"));
                item.add("practiceKey", p.get("practiceKey"));
                item.add("telephone", p.get("telephone"));
                item.add("webAddress", p.get("webAddress"));
                items.add(item);
            }
            JsonObject results = new JsonObject();
            results.add("items", items);
            JsonObject o = new JsonObject();
            o.addProperty("hideMap", true);
            o.addProperty("googleMapUrl", "");
            o.addProperty("locationId", "");
            o.addProperty("postcode", q.param("postcodeOrName"));
            o.add("results", results);
            o.addProperty("searchDistance", radius);
            o.addProperty("selectedLocationName", q.param("postcodeOrName"));
            o.addProperty("selectedLocationPostcode", q.param("postcodeOrName"));
            o.addProperty("showPracticesCount", items.size());
            return Reply.json(o);
        }
    }

    /** The old in-app sign-in: checks the credentials but issues no session (the app uses OpenID). */
    private Reply legacySignIn(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            boolean ok = state.getUsername().equalsIgnoreCase(String.valueOf(StubState.str(body, "username")))
                    && state.getPassword().equals(StubState.str(body, "password"));
            if (!ok) return Reply.error(401, "The email address or password is incorrect.");
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("userId", StubState.str(state.user(), "userId"));
            return Reply.json(o);
        }
    }

    // ================================================================ session

    private Reply postSignIn(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject user = state.user();
            JsonObject o = new JsonObject();
            o.add("endUserId", user.get("endUserId"));
            o.add("clinicalSystemType", user.get("clinicalSystemType"));
            o.addProperty("isFirstTimeLogin", StubState.bool(user, "isFirstTimeLogin"));
            o.add("previousSignInDateTime", user.get("previousSignInDateTime"));
            o.addProperty("success", true);
            o.addProperty("status", 0);
            o.add("errorMessage", JsonNull.INSTANCE);
            o.add("emailVerifyExpiration", user.get("emailVerifyExpiration"));
            o.add("userId", user.get("userId"));
            o.addProperty("sessionId", q.session.id);
            o.addProperty("isEmailVerified", state.emailVerified());
            // The sign-in is recorded: the next one reports this one as the previous sign-in.
            String now = StubState.now();
            user.addProperty("previousSignInDateTime", now);
            user.addProperty("isFirstTimeLogin", false);
            user.addProperty("lastLoginMethod", body.has("loginMethod") ? body.get("loginMethod").getAsInt() : 0);
            user.addProperty("signInCount", (user.has("signInCount") ? user.get("signInCount").getAsInt() : 0) + 1);
            state.obj("account").addProperty("lastLogin", now);
            state.obj("accountUsage").addProperty("lastLoginDateTime", now);
            return Reply.json(o);
        }
    }

    private Reply signOut(Request q) {
        openId.endSession(q.session);
        return Reply.ok();
    }

    private Reply accountUser(Request q) {
        synchronized (state) {
            JsonObject o = state.obj("account").deepCopy();
            o.remove("accountLinkageKey");
            return Reply.json(o);
        }
    }

    private Reply practiceByOrg(Request q) {
        synchronized (state) {
            JsonObject p = state.obj("practice");
            String id = q.param("orgId");
            if (id.equalsIgnoreCase(StubState.str(p, "orgId")) || id.equalsIgnoreCase(StubState.str(p, "odsCode"))) {
                return Reply.json(p.deepCopy());
            }
            return Reply.error(404, "No practice with code " + id);
        }
    }

    private Reply mfaSkip(Request q) {
        synchronized (state) {
            JsonObject mfa = state.obj("account").getAsJsonObject("mfaDetails");
            if (!StubState.bool(mfa, "mfaMemwordSetupSkipable")) return Reply.error(400, "Two-step verification can no longer be skipped.");
            int count = mfa.has("skipCount") ? mfa.get("skipCount").getAsInt() + 1 : 1;
            mfa.addProperty("skipCount", count);
            if (count >= 3) mfa.addProperty("mfaMemwordSetupSkipable", false);
            return Reply.ok();
        }
    }

    // ================================================================ appointments

    private Reply bookedAppointments(Request q) {
        synchronized (state) {
            JsonObject settings = state.obj("appointmentSettings");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : state.arr("appointments")) list.add(e.getAsJsonObject().deepCopy());
            list.sort(Comparator.comparing((JsonObject a) -> String.valueOf(StubState.str(a, "start"))));
            LocalDateTime now = LocalDateTime.now(StubState.ZONE);
            JsonArray out = new JsonArray();
            for (JsonObject a : list) {
                LocalDateTime end = when(a, "end");
                if (end != null && end.isBefore(now) && StubState.bool(a, "active")) {
                    a.addProperty("active", false);
                }
                // "bookable" is the app's past flag (the list's past tab); "paid" (with not past)
                // lets the app cancel it.
                if (end != null && end.isBefore(now)) {
                    a.addProperty("bookable", true);
                    a.addProperty("paid", false);
                }
                out.add(a);
            }
            JsonObject o = new JsonObject();
            o.addProperty("smsOptIn", StubState.bool(settings, "smsOptIn"));
            // The app reads "notificationsEnabled" as the booking limit reached (AppointmentBookingViewModel).
            int upcoming = 0;
            for (JsonElement e : out) if (!StubState.bool(e.getAsJsonObject(), "bookable")) upcoming++;
            o.addProperty("notificationsEnabled", settings.has("maxBookedAppointments") && upcoming >= settings.get("maxBookedAppointments").getAsInt());
            o.add("appointments", out);
            return Reply.json(o);
        }
    }

    private Reply bookedAppointment(Request q) {
        synchronized (state) {
            JsonObject a = StubState.find(state.arr("appointments"), "uid", q.param("id"));
            if (a == null) return Reply.error(404, "Appointment not found.");
            return Reply.json(a.deepCopy());
        }
    }

    private Reply availableSlots(Request q) {
        String location = q.query("filteredLocationId");
        String type = q.query("appointmentTypeId");
        synchronized (state) {
            LocalDateTime now = LocalDateTime.now(StubState.ZONE);
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("slots")) {
                JsonObject s = e.getAsJsonObject();
                // The app sends the chosen clinician's id in filteredLocationId (AvailableSlotsLoader).
                if (location != null && !location.isEmpty() && !location.equalsIgnoreCase(StubState.str(s, "locationId"))
                        && !location.equalsIgnoreCase(StubState.str(s, "clinicianId"))) continue;
                if (type != null && !type.isEmpty() && !type.equalsIgnoreCase(StubState.str(s, "appointmentTypeId"))) continue;
                LocalDateTime start = when(s, "startTime");
                if (start == null || start.isBefore(now)) continue;
                // app.dto.AppointmentSlot: one entry per day, with the clinicians free that day
                // (attendees) and each clinician's slots (name = the slot's appointmentId).
                String day = start.toLocalDate().atStartOfDay().format(StubState.DATE_TIME);
                JsonObject dayEntry = null;
                for (JsonElement d : out) if (day.equals(StubState.str(d.getAsJsonObject(), "startTime"))) dayEntry = d.getAsJsonObject();
                if (dayEntry == null) {
                    dayEntry = new JsonObject();
                    dayEntry.addProperty("startTime", day);
                    dayEntry.add("attendees", new JsonArray());
                    out.add(dayEntry);
                }
                String clinicianId = StubState.str(s, "clinicianId");
                JsonObject attendee = StubState.find(dayEntry.getAsJsonArray("attendees"), "clinicianId", clinicianId);
                if (attendee == null) {
                    attendee = new JsonObject();
                    attendee.addProperty("clinicianId", clinicianId);
                    // The ids of the slot's staff (the app matches them to the users of the booking properties).
                    JsonArray staff = new JsonArray();
                    staff.add(clinicianId);
                    attendee.add("languages", staff);
                    attendee.add("keyword", s.get("specialtyName"));
                    attendee.add("slots", new JsonArray());
                    dayEntry.getAsJsonArray("attendees").add(attendee);
                }
                JsonObject slot = new JsonObject();
                slot.add("name", s.get("appointmentId"));
                slot.add("start", s.get("startTime"));
                slot.add("end", s.get("endTime"));
                attendee.getAsJsonArray("slots").add(slot);
            }
            return Reply.json(out);
        }
    }

    /** Books a free slot: the slot leaves the available list and becomes a booked appointment. */
    private Reply bookAppointment(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String slotId = q.param("id");
            JsonObject slot = StubState.find(state.arr("slots"), "appointmentId", slotId);
            if (slot == null) return Reply.error(409, "This appointment is no longer available. Please choose another time.");
            JsonObject practice = state.obj("practice");
            boolean reasonMandatory = StubState.bool(practice, "appointmentBookingReasonMandatory");
            String reason = StubState.str(body, "reason");
            if (reasonMandatory && (reason == null || reason.trim().isEmpty())) {
                return Reply.error(400, "Please tell us the reason for your appointment.");
            }
            if (reason != null && reason.length() > 200) return Reply.error(400, "The reason must be 200 characters or fewer.");
            StubState.removeIf(state.arr("slots"), s -> slotId.equalsIgnoreCase(StubState.str(s, "appointmentId")));
            JsonObject account = state.obj("account");
            JsonObject contact = account.getAsJsonObject("contactDetails");
            LocalDateTime start = when(slot, "startTime");
            LocalDateTime end = when(slot, "endTime");
            String uid = state.nextId("APT-");
            // The keys are app.dto.BookedAppointment's; the app reads them (EntryMapper, then
            // AppointmentMapper) as: lastName = status, phone = booked-by party, durationMinutes =
            // booked by (2 = patient), reference/channel set = an online (care) booking, mobile =
            // clinician, source = site, category = provider name, subcategory = address, type =
            // the reason, notes = appointment type, online = telephone, reminded = video, owner =
            // the number a telephone appointment rings, bookable = past, paid = cancellable in the
            // app, archived = rebookable, summary = the number to phone to cancel.
            String method = String.valueOf(StubState.str(slot, "deliveryMethod"));
            boolean telephoneAppointment = method.equalsIgnoreCase("Telephone");
            boolean videoAppointment = method.equalsIgnoreCase("Video");
            String telephone = StubState.str(body, "telephoneCustom");
            JsonObject a = new JsonObject();
            a.addProperty("uid", uid);
            a.addProperty("reference", "");
            a.addProperty("code", StubState.str(slot, "appointmentTypeId"));
            a.add("start", slot.get("startTime"));
            a.add("end", slot.get("endTime"));
            a.addProperty("durationMinutes", 2);
            a.add("displayName", slot.get("clinicianName"));
            a.addProperty("type", reason == null ? "" : reason);
            a.add("category", practice.get("name"));
            a.addProperty("subcategory", StubState.str(practice, "address") + " " + StubState.str(practice, "postcode"));
            a.addProperty("description", StubState.str(slot, "specialtyName") + " appointment");
            a.addProperty("notes", telephoneAppointment ? "telephone" : videoAppointment ? "video" : "practice");
            a.add("source", practice.get("name"));
            a.addProperty("firstName", "");
            a.addProperty("lastName", "Booked");
            a.addProperty("email", "");
            a.addProperty("phone", "Patient");
            a.add("mobile", slot.get("clinicianName"));
            a.add("address", slot.get("clinicianName"));
            a.addProperty("city", "");
            a.addProperty("postcode", "");
            a.addProperty("region", "");
            JsonObject org = new JsonObject();
            org.add("code", practice.get("odsCode"));
            org.add("name", practice.get("name"));
            a.add("organisation", org);
            JsonObject display = new JsonObject();
            display.addProperty("key", "Room");
            display.add("value", slot.get("roomName"));
            a.add("display", display);
            a.add("practice", JsonNull.INSTANCE);
            a.addProperty("locale", "en-GB");
            a.addProperty("owner", !telephoneAppointment ? "" : telephone != null && !telephone.isEmpty() ? telephone : StubState.str(contact, "mobileNumber"));
            a.addProperty("channel", "");
            a.addProperty("message", "");
            a.add("summary", practice.get("telephone"));
            a.addProperty("bookable", false);
            a.addProperty("online", telephoneAppointment);
            a.addProperty("reminded", videoAppointment);
            a.addProperty("active", true);
            a.addProperty("visible", true);
            a.addProperty("paid", true);
            a.addProperty("walkIn", false);
            a.addProperty("archived", true);
            a.addProperty("followUp", false);
            a.addProperty("rejected", false);
            a.add("slotId", slot.get("appointmentId"));
            a.add("slot", slot.deepCopy());
            JsonArray actions = new JsonArray();
            JsonObject cancel = new JsonObject();
            cancel.addProperty("actionType", "Cancel");
            cancel.addProperty("accessMethod", "InApp");
            cancel.add("metadata", JsonNull.INSTANCE);
            actions.add(cancel);
            if (videoAppointment) {
                JsonObject join = new JsonObject();
                join.addProperty("actionType", "Join");
                join.addProperty("accessMethod", "RenneVoVideo");
                join.add("metadata", JsonNull.INSTANCE);
                actions.add(join);
            }
            a.add("reminders", actions);
            state.arr("appointments").add(a);
            JsonObject data = new JsonObject();
            data.addProperty("id", uid);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.json(o);
        }
    }

    /** Cancels an upcoming appointment: it leaves the list and its slot is free again. */
    private Reply cancelAppointment(Request q) {
        String reason = q.query("reason");
        synchronized (state) {
            String id = q.param("id");
            JsonObject a = StubState.find(state.arr("appointments"), "uid", id);
            if (a == null) return Reply.error(404, "Appointment not found.");
            if (reason == null || reason.trim().isEmpty()) return Reply.error(400, "Please choose a reason for cancelling.");
            LocalDateTime start = when(a, "start");
            if (start != null && start.isBefore(LocalDateTime.now(StubState.ZONE))) {
                return Reply.error(400, "This appointment has already started and cannot be cancelled.");
            }
            StubState.removeIf(state.arr("appointments"), x -> id.equalsIgnoreCase(StubState.str(x, "uid")));
            if (a.has("slot") && a.get("slot").isJsonObject()) state.arr("slots").add(a.getAsJsonObject("slot"));
            JsonObject log = new JsonObject();
            log.addProperty("uid", id);
            log.addProperty("reason", reason);
            log.addProperty("refundValue", q.query("refundValue"));
            log.addProperty("cancelledAt", StubState.now());
            state.arr("cancelledAppointments").add(log);
            return Reply.ok();
        }
    }

    // ================================================================ prescriptions

    private Reply allMedication(Request q) {
        synchronized (state) {
            JsonObject o = new JsonObject();
            o.add("acuteMedications", copyOf(state.arr("acuteMedications")));
            JsonArray repeat = new JsonArray();
            for (JsonElement e : state.obj("prescriptions").getAsJsonArray("repeats")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject drug = r.getAsJsonObject("drug");
                JsonObject m = new JsonObject();
                m.add("codeId", drug.get("id"));
                m.add("id", drug.get("id"));
                m.add("name", drug.get("name"));
                m.add("dosage", drug.get("details"));
                m.add("duration", r.get("duration"));
                m.addProperty("furtherInformation", "");
                m.addProperty("hasReminder", hasReminderFor(StubState.str(drug, "id")));
                m.add("lastIssuedDate", r.get("dateLastIssued"));
                m.add("nextIssueDate", r.get("nextIssueDate"));
                m.add("quantity", r.get("quantityRepresentation"));
                repeat.add(m);
            }
            o.add("repeatMedications", repeat);
            o.add("repeatDispensingMedications", new JsonArray());
            return Reply.json(o);
        }
    }

    private boolean hasReminderFor(String drugId) {
        for (JsonElement e : state.arr("reminders")) {
            JsonObject drug = e.getAsJsonObject().getAsJsonObject("drug");
            if (drug != null && drugId != null && drugId.equals(StubState.str(drug, "id"))) return true;
        }
        return false;
    }

    /** The medical record's medications: acute items then repeat items. */
    private Reply medicalRecordMedications(Request q) {
        synchronized (state) {
            JsonArray acute = new JsonArray();
            for (JsonElement e : state.arr("acuteMedications")) acute.add(recordEntry(e.getAsJsonObject(), "lastIssuedDate", "dosage"));
            JsonArray repeat = new JsonArray();
            for (JsonElement e : state.obj("prescriptions").getAsJsonArray("repeats")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject drug = r.getAsJsonObject("drug");
                JsonObject m = new JsonObject();
                m.add("title", drug.get("name"));
                m.add("date", r.get("dateLastIssued"));
                m.add("note", drug.get("details"));
                m.add("tags", new JsonArray());
                m.addProperty("flagged", false);
                repeat.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("acute", acute);
            o.add("repeat", repeat);
            return Reply.json(o);
        }
    }

    private static JsonObject recordEntry(JsonObject item, String dateKey, String noteKey) {
        JsonObject m = new JsonObject();
        m.add("title", item.get("name"));
        m.add("date", item.get(dateKey));
        m.add("note", item.get(noteKey));
        m.add("tags", new JsonArray());
        m.addProperty("flagged", false);
        return m;
    }

    private Reply prescriptionRequests(Request q) {
        synchronized (state) {
            JsonObject o = state.obj("prescriptionRequestSettings").deepCopy();
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : state.arr("prescriptionRequests")) items.add(e.getAsJsonObject().deepCopy());
            items.sort(Comparator.comparing((JsonObject a) -> String.valueOf(StubState.str(a, "requestDate"))).reversed());
            JsonArray out = new JsonArray();
            int current = 0;
            for (JsonObject i : items) {
                if (StubState.bool(i, "isCurrent")) current++;
                out.add(i);
            }
            o.add("items", out);
            o.addProperty("totalCurrentRequestCount", current);
            return Reply.json(o);
        }
    }

    /** A repeat-prescription request: the chosen repeats become pending and a request is listed. */
    private Reply requestPrescription(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonArray drugs = body.getAsJsonArray("requestDrugs");
            if (drugs == null || drugs.size() == 0) return Reply.error(400, "Please select at least one medication.");
            JsonObject practice = state.obj("practice");
            String comment = StubState.str(body, "requestComment");
            if (StubState.bool(practice, "prescribingCommentMandatory") && (comment == null || comment.trim().isEmpty())) {
                return Reply.error(400, "Please add a comment for your GP.");
            }
            int max = state.obj("prescriptionRequestSettings").get("requestReasonMaxLength").getAsInt();
            if (comment != null && comment.length() > max) return Reply.error(400, "The comment must be " + max + " characters or fewer.");
            JsonArray repeats = state.obj("prescriptions").getAsJsonArray("repeats");
            JsonArray items = new JsonArray();
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonElement d : drugs) {
                String id = d.getAsString();
                JsonObject repeat = null;
                for (JsonElement e : repeats) {
                    // The app sends each chosen repeat's drug name (ConfirmPrescriptionUseCase); ids are accepted too.
                    JsonObject drug = e.getAsJsonObject().getAsJsonObject("drug");
                    if (id.equals(StubState.str(drug, "id")) || id.equals(StubState.str(drug, "name"))) repeat = e.getAsJsonObject();
                }
                if (repeat == null) return Reply.error(400, "Medication " + id + " cannot be requested.");
                if (StubState.bool(repeat, "isPending")) {
                    return Reply.error(409, StubState.str(repeat.getAsJsonObject("drug"), "name") + " has already been requested.");
                }
                chosen.add(repeat);
            }
            String now = StubState.now();
            for (JsonObject repeat : chosen) {
                repeat.addProperty("isPending", true);
                JsonObject item = new JsonObject();
                item.add("drug", repeat.getAsJsonObject("drug").deepCopy());
                item.addProperty("requestStatus", "Requested");
                item.addProperty("statusTimeStamp", now);
                item.add("prescriptionType", repeat.get("prescriptionType"));
                item.add("prescribedQuantityAmount", repeat.get("quantityRepresentation"));
                items.add(item);
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", state.nextId("RX-"));
            request.addProperty("requestDate", now);
            request.add("requestedBy", state.obj("account").get("displayName"));
            request.addProperty("patientComment", comment == null ? "" : comment);
            request.addProperty("clinicianComment", "");
            request.addProperty("overallRequestStatus", "Requested");
            request.addProperty("overallRequestStatusDescription", "Your request has been sent to your GP practice");
            request.addProperty("overAllOrderStatusDisplayText", "Requested");
            request.addProperty("canCancel", true);
            request.addProperty("showTracker", true);
            request.addProperty("isCurrent", true);
            request.addProperty("isExternalOrder", false);
            JsonObject tracking = new JsonObject();
            tracking.addProperty("message", "Sent to your GP practice");
            tracking.addProperty("color", "#005EB8");
            tracking.addProperty("status", "Requested");
            tracking.addProperty("progress", 25);
            request.add("orderTrackingDetails", tracking);
            request.add("drugs", items);
            JsonObject pharmacy = nominatedPharmacyObject();
            String odsCode = StubState.str(body, "pharmacyOdsCode");
            if (odsCode != null && !odsCode.isEmpty()) {
                JsonObject chosenPharmacy = StubState.find(state.arr("pharmacies"), "odsCode", odsCode);
                if (chosenPharmacy == null) return Reply.error(400, "Unknown pharmacy " + odsCode);
                pharmacy = chosenPharmacy;
            }
            request.add("pharmacy", pharmacy == null ? JsonNull.INSTANCE : pharmacy.deepCopy());
            request.add("requestLocation", body.get("requestLocation"));
            state.arr("prescriptionRequests").add(request);
            return Reply.ok();
        }
    }

    /** Cancels a current request: it leaves the list and its repeats can be requested again. */
    private Reply deletePrescriptionRequest(Request q) {
        String id = q.query("requestId");
        String comment = q.query("comment");
        synchronized (state) {
            JsonObject request = StubState.find(state.arr("prescriptionRequests"), "id", id);
            if (request == null) return Reply.error(404, "Prescription request not found.");
            if (!StubState.bool(request, "canCancel")) return Reply.error(400, "This request can no longer be cancelled.");
            if (comment == null || comment.trim().isEmpty()) return Reply.error(400, "Please give a reason for cancelling.");
            StubState.removeIf(state.arr("prescriptionRequests"), r -> id.equalsIgnoreCase(StubState.str(r, "id")));
            for (JsonElement d : request.getAsJsonArray("drugs")) {
                String drugId = StubState.str(d.getAsJsonObject().getAsJsonObject("drug"), "id");
                for (JsonElement e : state.obj("prescriptions").getAsJsonArray("repeats")) {
                    if (drugId != null && drugId.equals(StubState.str(e.getAsJsonObject().getAsJsonObject("drug"), "id"))) {
                        e.getAsJsonObject().addProperty("isPending", false);
                    }
                }
            }
            return Reply.ok();
        }
    }

    private JsonObject nominatedPharmacyObject() {
        String nacs = StubState.str(state.obj("nomination"), "pharmacyNacsCode");
        return nacs == null ? null : StubState.find(state.arr("pharmacies"), "nacsCode", nacs);
    }

    private Reply nominatedPharmacy(Request q) {
        synchronized (state) {
            JsonObject n = state.obj("nomination");
            JsonObject pharmacy = nominatedPharmacyObject();
            JsonObject o = new JsonObject();
            o.addProperty("canDeletePharmacy", StubState.bool(n, "canDeletePharmacy") && pharmacy != null);
            o.add("openingTimes", pharmacy == null ? new JsonArray() : copyOf(pharmacy.getAsJsonArray("openingTimes")));
            o.add("pharmacy", pharmacy == null ? JsonNull.INSTANCE : pharmacy.deepCopy());
            o.addProperty("nominatedPharmacyAlertDisplayed", StubState.bool(n, "nominatedPharmacyAlertDisplayed"));
            o.addProperty("isAlvoNia", pharmacy != null && StubState.bool(pharmacy, "isAlvoNia"));
            return Reply.json(o);
        }
    }

    private Reply nominate(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject pharmacy = StubState.find(state.arr("pharmacies"), "nacsCode", StubState.str(body, "nacsCode"));
            if (pharmacy == null) pharmacy = StubState.find(state.arr("pharmacies"), "id", StubState.str(body, "pharmacyId"));
            if (pharmacy == null) return Reply.error(400, "Please select a pharmacy.");
            state.obj("nomination").add("pharmacyNacsCode", pharmacy.get("nacsCode"));
            return Reply.ok();
        }
    }

    private Reply deleteNomination(Request q) {
        synchronized (state) {
            JsonObject n = state.obj("nomination");
            String current = StubState.str(n, "pharmacyNacsCode");
            if (current == null || !current.equalsIgnoreCase(q.param("nacsCode"))) {
                return Reply.error(404, "That pharmacy is not your nominated pharmacy.");
            }
            n.add("pharmacyNacsCode", JsonNull.INSTANCE);
            return Reply.ok();
        }
    }

    private Reply findPharmacies(Request q) {
        JsonObject body = q.json();
        String postCode = StubState.str(body, "postCode");
        String searchType = StubState.str(body, "searchType");
        // No postcode and no search type: the app asks for pharmacies near the patient's own address.
        if ((postCode == null || postCode.trim().isEmpty()) && searchType == null) {
            synchronized (state) {
                postCode = StubState.str(state.obj("account").getAsJsonObject("contactDetails").getAsJsonObject("address"), "postcode");
            }
        }
        if (postCode == null || postCode.trim().isEmpty()) return Reply.error(400, "Please enter a postcode.");
        boolean onlyEps = StubState.bool(body, "onlyEps");
        synchronized (state) {
            String area = postCode.trim().toUpperCase(Locale.ROOT).replace(" ", "");
            area = area.substring(0, Math.min(3, area.length()));
            JsonArray items = new JsonArray();
            for (JsonElement e : state.arr("pharmacies")) {
                JsonObject p = e.getAsJsonObject();
                boolean online = StubState.bool(p, "isAlvoNia");
                boolean near = String.valueOf(StubState.str(p, "postcode")).toUpperCase(Locale.ROOT).replace(" ", "").startsWith(area);
                boolean wantOnline = searchType != null && searchType.toLowerCase(Locale.ROOT).contains("online");
                if (wantOnline ? online : near) items.add(p.deepCopy());
            }
            JsonObject results = new JsonObject();
            results.add("items", items);
            results.addProperty("postcode", postCode);
            JsonObject o = new JsonObject();
            o.addProperty("postcode", postCode);
            o.add("results", results);
            o.addProperty("isUserInWhiteListedLocation", !onlyEps || items.size() > 0);
            o.add("errors", JsonNull.INSTANCE);
            return Reply.json(o);
        }
    }

    private Reply pharmacyProfile(Request q) {
        synchronized (state) {
            JsonObject p = StubState.find(state.arr("pharmacies"), "careProviderId", q.param("careProviderId"));
            // app.pharmacy.PharmacyProfileViewModel asks by the nominated pharmacy's NACS code.
            if (p == null) p = StubState.find(state.arr("pharmacies"), "nacsCode", q.param("careProviderId"));
            // PrescriptionStatusPresenter asks by the nominated pharmacy's id.
            if (p == null) p = StubState.find(state.arr("pharmacies"), "id", q.param("careProviderId"));
            if (p == null) return Reply.error(404, "Pharmacy not found.");
            JsonObject o = new JsonObject();
            o.add("result", p.deepCopy());
            return Reply.json(o);
        }
    }

    private Reply pharmacyAlertFlag(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            state.obj("nomination").addProperty("nominatedPharmacyAlertDisplayed", StubState.bool(body, "nominatedPharmacyAlertDisplayed"));
            return Reply.ok();
        }
    }

    // ================================================================ messages

    private static boolean unread(JsonObject thread) {
        JsonArray replies = thread.getAsJsonArray("replies");
        if (replies == null) return false;
        for (JsonElement r : replies) {
            if (!StubState.bool(r.getAsJsonObject(), "myMessage") && !StubState.bool(r.getAsJsonObject(), "isRead")) return true;
        }
        return false;
    }

    private Reply messages(Request q) {
        synchronized (state) {
            JsonObject settings = state.obj("messageSettings");
            List<JsonObject> threads = new ArrayList<>();
            for (JsonElement e : state.arr("messages")) {
                JsonObject t = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", t.get("id"));
                item.add("subject", t.get("subject"));
                item.add("body", t.get("body"));
                item.add("dateTimeSent", t.get("dateTimeSent"));
                item.add("recipientName", t.get("recipientName"));
                JsonArray replies = copyOf(t.getAsJsonArray("replies"));
                item.addProperty("replyCount", Math.max(0, replies.size() - 1));
                item.addProperty("hasUnreadReplies", unread(t));
                String last = replies.size() == 0 ? StubState.str(t, "dateTimeSent")
                        : StubState.str(replies.get(replies.size() - 1).getAsJsonObject(), "dateTimeSent");
                item.addProperty("lastReplyDateTime", last);
                item.addProperty("orderByDate", last);
                item.add("replies", replies);
                threads.add(item);
            }
            threads.sort(Comparator.comparing((JsonObject t) -> String.valueOf(StubState.str(t, "orderByDate"))).reversed());
            JsonArray items = new JsonArray();
            threads.forEach(items::add);
            int perPage = settings.has("itemsPerPage") ? settings.get("itemsPerPage").getAsInt() : 20;
            JsonObject page = new JsonObject();
            page.addProperty("currentPage", 1);
            page.addProperty("itemsPerPage", perPage);
            page.addProperty("totalPages", Math.max(1, (items.size() + perPage - 1) / perPage));
            page.addProperty("totalItems", items.size());
            page.add("items", items);
            JsonObject o = new JsonObject();
            o.addProperty("hasEnhancedMessages", StubState.bool(settings, "hasEnhancedMessages"));
            o.addProperty("messageReplyEnabledV2", StubState.bool(settings, "messageReplyEnabledV2"));
            o.add("messages", page);
            int unreadCount = 0;
            for (JsonObject t : threads) if (StubState.bool(t, "hasUnreadReplies")) unreadCount++;
            o.addProperty("unreadCount", unreadCount);
            return Reply.json(o);
        }
    }

    /** Opening a message marks its replies as read. */
    private Reply messageDetails(Request q) {
        synchronized (state) {
            JsonObject t = StubState.find(state.arr("messages"), "id", q.param("id"));
            if (t == null) return Reply.error(404, "Message not found.");
            JsonArray replies = t.getAsJsonArray("replies");
            JsonObject o = new JsonObject();
            o.add("messageId", t.get("id"));
            o.add("subject", t.get("subject"));
            o.add("body", t.get("body"));
            o.add("dateTimeSent", t.get("dateTimeSent"));
            o.add("recipientName", t.get("recipientName"));
            o.add("recipientGuid", t.get("recipientGuid"));
            o.add("replies", copyOf(replies));
            o.addProperty("hasReply", replies != null && replies.size() > 1);
            if (replies != null) for (JsonElement r : replies) r.getAsJsonObject().addProperty("isRead", true);
            return Reply.json(o);
        }
    }

    private Reply recipients(Request q) {
        synchronized (state) {
            JsonObject o = new JsonObject();
            o.add("recipients", copyOf(state.arr("recipients")));
            return Reply.json(o);
        }
    }

    /** A new message starts a thread; a reply (replyToMessageId) is added to its thread. */
    private Reply sendMessage(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String text = requireText(body, "message", "Please enter a message.");
            if (text.length() > 1000) return Reply.error(400, "The message must be 1000 characters or fewer.");
            String now = StubState.now();
            JsonObject reply = new JsonObject();
            reply.addProperty("dateTimeSent", now);
            reply.add("sender", state.obj("account").get("displayName"));
            reply.addProperty("body", text);
            reply.addProperty("isRead", true);
            reply.addProperty("myMessage", true);
            JsonElement replyTo = body.get("replyToMessageId");
            if (replyTo != null && !replyTo.isJsonNull()) {
                JsonObject thread = StubState.find(state.arr("messages"), "id", "MSG-" + replyTo.getAsString());
                if (thread == null) thread = StubState.find(state.arr("messages"), "id", replyTo.getAsString());
                if (thread == null) return Reply.error(404, "The message you are replying to was not found.");
                thread.getAsJsonArray("replies").add(reply);
                return Reply.ok();
            }
            String subject = requireText(body, "subject", "Please enter a subject.");
            JsonObject recipient = body.getAsJsonObject("recipient");
            JsonObject known = recipient == null ? null : StubState.find(state.arr("recipients"), "guid", StubState.str(recipient, "guid"));
            if (known == null) return Reply.error(400, "Please choose who to send your message to.");
            JsonObject thread = new JsonObject();
            // Numeric ids: the app sends a reply's thread id as an Integer (replyToMessageId).
            thread.addProperty("id", state.nextId(""));
            thread.addProperty("subject", subject);
            thread.addProperty("body", text);
            thread.addProperty("dateTimeSent", now);
            thread.add("recipientName", known.get("name"));
            thread.add("recipientGuid", known.get("guid"));
            JsonArray replies = new JsonArray();
            replies.add(reply);
            thread.add("replies", replies);
            state.arr("messages").add(thread);
            return Reply.ok();
        }
    }

    private Reply deleteMessage(Request q) {
        synchronized (state) {
            String id = q.param("id");
            if (!StubState.removeIf(state.arr("messages"), t -> id.equalsIgnoreCase(StubState.str(t, "id")))) {
                return Reply.error(404, "Message not found.");
            }
            return Reply.ok();
        }
    }

    // ================================================================ alerts, tracking, cards

    private Reply alerts(Request q) {
        synchronized (state) {
            JsonArray enabled = state.obj("alertTypes").getAsJsonArray("patientEnabledAlerts");
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("alerts")) {
                JsonObject a = e.getAsJsonObject();
                boolean on = false;
                if (enabled != null) for (JsonElement t : enabled) {
                    if (t.getAsJsonObject().get("alertType").getAsInt() == a.get("alertType").getAsInt()) on = true;
                }
                if (on) out.add(a.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("alerts", out);
            o.addProperty("hasAlerts", out.size() > 0);
            return Reply.json(o);
        }
    }

    /** Each tracking POST carries one section; its flags are merged into the stored flags (a show* flag is cleared). */
    private Reply updateTracking(Request q) {
        JsonObject body = q.json();
        if (body.size() == 0) return Reply.error(400, "Nothing to update.");
        synchronized (state) {
            JsonObject tracking = state.obj("userTracking");
            for (String key : body.keySet()) {
                JsonElement value = body.get(key);
                String target = key;
                if (key.equals("nhsConsentPromptRequestViewModel")) target = "nhsConsentPromptResponseModel";
                if (key.equals("nhsLoginPrompt")) target = "nhsLoginPromptResponseModel";
                if (key.equals("medicationReminderManager")) target = "medicationReminderManager";
                if (value.isJsonObject() && tracking.has(target) && tracking.get(target).isJsonObject()) {
                    JsonObject stored = tracking.getAsJsonObject(target);
                    // A posted show* flag records that the prompt was shown or answered: it is not shown again.
                    for (String k : value.getAsJsonObject().keySet()) {
                        stored.add(k, k.startsWith("show") ? new com.google.gson.JsonPrimitive(false) : value.getAsJsonObject().get(k));
                    }
                } else {
                    tracking.add(target, value);
                }
            }
            return Reply.ok();
        }
    }

    /** Promo cards whose tags contain the requested tag name (all when none is given). */
    private Reply promoCards(Request q) {
        JsonObject body = q.json();
        String tag = StubState.str(body, "tagName");
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("promoCards")) {
                JsonObject card = e.getAsJsonObject();
                String tags = StubState.str(card.getAsJsonObject("params"), "tags");
                if (tag == null || tag.isEmpty() || (tags != null && (("," + tags + ",").toLowerCase(Locale.ROOT)
                        .contains("," + tag.toLowerCase(Locale.ROOT) + ",")))) {
                    out.add(card.deepCopy());
                }
            }
            JsonObject o = new JsonObject();
            o.add("welleNia", out);
            return Reply.json(o);
        }
    }

    private Reply dynamicCards(Request q) {
        boolean all = "true".equalsIgnoreCase(q.query("includeall"));
        synchronized (state) {
            JsonArray out = new JsonArray();
            for (JsonElement e : state.arr("promoCards")) {
                if (all || out.size() < 3) out.add(e.deepCopy());
            }
            JsonObject o = new JsonObject();
            o.add("welleNia", out);
            return Reply.json(o);
        }
    }

    // ================================================================ account

    private Reply updateConsent(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonArray stored = state.obj("consents").getAsJsonArray("consents");
            JsonArray incoming = body.getAsJsonArray("consents");
            if (incoming == null) return Reply.error(400, "No consents given.");
            for (JsonElement e : incoming) {
                JsonObject c = e.getAsJsonObject();
                JsonObject existing = StubState.find(stored, "consentType", StubState.str(c, "consentType"));
                if (existing != null) existing.add("isOptedIn", c.get("isOptedIn"));
                else stored.add(c.deepCopy());
            }
            return Reply.json(state.obj("consents").deepCopy());
        }
    }

    private Reply marketingPreference(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            boolean opt = StubState.bool(body, "optInForMarketingEmails");
            state.obj("marketing").addProperty("optInForMarketingEmails", opt);
            if (body.has("email")) state.obj("marketing").add("email", body.get("email"));
            state.obj("accountSettings").addProperty("optedInForMail", opt);
            return Reply.ok();
        }
    }

    private Reply updateAccount(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject contact = state.obj("account").getAsJsonObject("contactDetails");
            String email = StubState.str(body, "email");
            if (email != null && !email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return Reply.error(400, "Please enter a valid email address.");
            for (String k : new String[]{"homeTelephoneNumber", "mobileNumber", "email"}) {
                if (body.has(k) && !body.get(k).isJsonNull()) contact.add(k, body.get(k));
            }
            // A new address waits for the practice: it is held as the pending change until then or until cancelled.
            if (body.has("address") && body.get("address").isJsonObject() && addressChanged(contact, body.getAsJsonObject("address"))) {
                state.obj("pendingContactDetails").add("address", body.get("address"));
                state.obj("account").addProperty("hasPendingContactDetails", true);
            }
            if (body.has("mobileNumber")) {
                state.obj("contact").add("mobile", body.get("mobileNumber"));
                state.obj("contact").addProperty("isMobileVerified", false);
            }
            if (email != null && !email.equalsIgnoreCase(StubState.str(state.obj("contact"), "email"))) {
                state.obj("contact").addProperty("email", email);
                state.obj("contact").addProperty("isEmailVerified", false);
            }
            return Reply.ok();
        }
    }

    /** Whether a sent address differs from the held one in any line it gives (a missing line reads as empty). */
    private static boolean addressChanged(JsonObject contact, JsonObject sent) {
        JsonObject held = contact.has("address") && contact.get("address").isJsonObject() ? contact.getAsJsonObject("address") : new JsonObject();
        for (String k : sent.keySet()) {
            String was = StubState.str(held, k);
            if (!sent.get(k).isJsonNull() && !StubState.str(sent, k).equals(was == null ? "" : was)) return true;
        }
        return false;
    }

    private Reply updateDemographics(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject account = state.obj("account");
            if (body.has("firstname")) account.addProperty("firstName", requireText(body, "firstname", "Please enter your first name."));
            if (body.has("surname")) account.addProperty("surname", requireText(body, "surname", "Please enter your surname."));
            if (body.has("dateOfBirth")) account.add("dateOfBirth", body.get("dateOfBirth"));
            if (body.has("gender")) account.add("gender", body.get("gender"));
            if (body.has("postcode")) {
                JsonObject contact = account.getAsJsonObject("contactDetails");
                JsonObject address = contact.has("address") && contact.get("address").isJsonObject() ? contact.getAsJsonObject("address") : new JsonObject();
                address.add("postcode", body.get("postcode"));
                contact.add("address", address);
            }
            String full = StubState.str(account, "firstName") + " " + StubState.str(account, "surname");
            account.addProperty("displayName", full);
            state.obj("accountSettings").addProperty("userFullName", full);
            JsonObject user = state.obj("patients").getAsJsonObject("user");
            user.add("firstName", account.get("firstName"));
            user.add("surname", account.get("surname"));
            user.addProperty("fullName", full);
            return Reply.ok();
        }
    }

    /** Wrong passwords given to the password-checked account calls since the last right one. */
    private int passwordFailures;

    /**
     * A wrong password on an account call: 409 with the sign-in result the app parses (status 1 =
     * invalid credentials; the attempt before the limit warns that the next one locks; at the limit,
     * status 2 = account locked). The caller holds the state lock.
     */
    private Reply passwordRejected() {
        passwordFailures++;
        int limit = state.maxFailedLogins();
        JsonObject result = new JsonObject();
        result.addProperty("status", passwordFailures >= limit ? 2 : 1);
        result.addProperty("errorMessage", passwordFailures >= limit
                ? "Your account is locked. Please contact support." : "Your password is incorrect.");
        result.addProperty("nextUnsuccessfulLoginAttemptWillLockAccount", passwordFailures == limit - 1);
        return Reply.json(409, result);
    }

    /** A rejected new password: 400 with the message under "NewPassword", as the app reads it. */
    private static Reply newPasswordError(String message) {
        JsonObject body = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        body.add("NewPassword", messages);
        return Reply.json(400, body);
    }

    private Reply changePassword(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            if (!state.getPassword().equals(StubState.str(body, "currentPassword"))) return passwordRejected();
            passwordFailures = 0;
            String next = StubState.str(body, "newPassword");
            if (next == null || next.trim().isEmpty()) return newPasswordError("Please enter a new password.");
            if (!next.equals(StubState.str(body, "newPasswordConfirm"))) return newPasswordError("The new passwords do not match.");
            String pattern = StubState.str(state.obj("regexps"), "PasswordStrengthPatternV2");
            if (pattern != null && !next.matches(pattern)) return newPasswordError("The new password is not strong enough.");
            state.user().addProperty("password", next);
            return Reply.ok();
        }
    }

    private Reply deleteAccount(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            if (!state.getPassword().equals(StubState.str(body, "password"))) return passwordRejected();
            passwordFailures = 0;
            state.user().addProperty("deleted", true);
            openId.endSession(q.session);
            return Reply.ok();
        }
    }

    private Reply cancelPendingChange(Request q) {
        synchronized (state) {
            state.obj("account").addProperty("hasPendingContactDetails", false);
            state.obj("pendingContactDetails").remove("address");
            return Reply.ok();
        }
    }

    private Reply legacyEmail(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            String email = requireText(body, "email", "Please enter your email address.");
            if (!email.matches("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")) return Reply.error(400, "Please enter a valid email address.");
            state.obj("contact").addProperty("email", email);
            state.obj("contact").addProperty("isEmailVerified", false);
            state.obj("account").getAsJsonObject("contactDetails").addProperty("email", email);
            return Reply.ok();
        }
    }

    private static String mask(String s, int keep) {
        if (s == null) return "";
        int at = s.indexOf('@');
        if (at > 0) return s.charAt(0) + "***" + s.substring(at);
        return s.length() <= keep ? s : "*".repeat(s.length() - keep) + s.substring(s.length() - keep);
    }

    private Reply sendEmailVerification(Request q) {
        synchronized (state) {
            String token = state.nextId("EV-");
            state.obj("verification").addProperty("emailToken", token);
            JsonObject o = new JsonObject();
            o.addProperty("maskedContact", mask(StubState.str(state.obj("contact"), "email"), 0));
            o.addProperty("token", token);
            return Reply.json(o);
        }
    }

    private Reply sendPhoneCode(Request q) {
        synchronized (state) {
            String key = state.nextId("PV-");
            String code = String.format("%06d", Math.abs(key.hashCode()) % 1000000);
            JsonObject v = state.obj("verification");
            v.addProperty("phoneKey", key);
            v.addProperty("phoneCode", code);
            JsonObject o = new JsonObject();
            o.addProperty("maskedContact", mask(StubState.str(state.obj("contact"), "mobile"), 3));
            o.addProperty("token", key);
            return Reply.json(o);
        }
    }

    private Reply confirmPhone(Request q) {
        JsonObject body = q.json();
        synchronized (state) {
            JsonObject v = state.obj("verification");
            if (StubState.str(v, "phoneKey") == null || !StubState.str(v, "phoneKey").equals(StubState.str(body, "key"))) {
                return Reply.error(400, "The verification request has expired. Please request a new code.");
            }
            if (!StubState.str(v, "phoneCode").equals(StubState.str(body, "code"))) return Reply.error(400, "The code is incorrect.");
            state.obj("contact").addProperty("isMobileVerified", true);
            v.remove("phoneKey");
            v.remove("phoneCode");
            return Reply.ok();
        }
    }
}
