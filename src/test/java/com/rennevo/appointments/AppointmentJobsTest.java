package com.rennevo.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.di2.AppointmentDeepLinkModel;

import app.dto.BookedAppointment;
import app.mapper3.EntryMapper;
import app.mapping5.AppointmentMapper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennevo.appointments.model.Appointment;
import com.rennevo.AppDriver;
import com.rennevo.appointments.activity.AppointmentsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GP appointments (issue 9, jobs C1-C10): the appointments list, the home card and the appointment mapping. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentJobsTest {

    @After
    public void reset() {
        AppDriver.resetServer();
    }

    private static AppDriver signIn() {
        AppDriver driver = new AppDriver();
        // The seed's auto sign-out timeout (10) is read as seconds: longer than a test's walk.
        JsonObject settings = driver.server().state().snapshot("globalSettings").getAsJsonObject();
        settings.addProperty("autoLogoutTimeout", 3600);
        driver.server().state().replace("globalSettings", settings);
        driver.signIn();
        return driver;
    }

    @Test
    public void listsUpcomingAppointments() {
        AppDriver driver = signIn();
        // The appointments screen as the home screen's APPOINTMENTS_SCREEN route builds it.
        driver.open(AppointmentsActivity.createLaunchIntent(driver.app, new AppointmentDeepLinkModel("", null), false));
        driver.follow();
        assertTrue(driver.describe(), driver.current instanceof AppointmentsActivity);
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Dr Sarah Patel at Riverside Medical Practice"));
        assertFalse(String.valueOf(driver.texts()), driver.texts().contains("Dr Tom Evans at Riverside Medical Practice"));
    }

    /** One seed appointment (the stand-in's api/v3/Appointment shape) through the app's two mappers. */
    private static Appointment map(String code, String notes, boolean video, boolean past, String reminders) {
        JsonObject dto = JsonParser.parseString("{uid:'APT-1',code:'" + code + "',start:'2030-01-02T16:00:00',end:'2030-01-02T16:10:00',"
                + "type:'Consultation',category:'Riverside Medical Practice',subcategory:'1 Riverside Road',notes:'" + notes + "',"
                + "source:'Riverside Medical Practice',lastName:'Booked',phone:'Patient',mobile:'Dr Sarah Patel',address:'Dr Sarah Patel',"
                + "organisation:{code:'Y12345',name:'Riverside Medical Practice'},summary:'01632 960000',bookable:" + past + ","
                + "reminded:" + video + ",paid:true,archived:true,active:true,visible:true,reminders:" + reminders + "}").getAsJsonObject();
        return new AppointmentMapper().toModel(new EntryMapper().map(new Gson().fromJson(dto, BookedAppointment.class)));
    }

    @Test
    public void mapsVideoJoinAndPastAppointments() {
        Appointment video = map("GP-VID", "video", true, false, "[{actionType:'Cancel',accessMethod:'InApp'},"
                + "{actionType:'Join',accessMethod:'RenneVoVideo',metadata:{joinInstructions:'',reason:''}}]");
        Appointment past = map("GP-TEL", "telephone", false, true, "[]");
        assertTrue(video.isVideo() && video.hasVideoJoin() && video.isConfirmedVideo());
        assertEquals(Appointment.AppointmentStatus.BOOKED, video.getStatus());
        assertFalse(video.isHidden());
        assertNotNull(video.getCancelAction());

        assertTrue(past.isHidden());
        assertFalse(past.isVideo());
        assertNull(past.getCancelAction());
        assertNull(past.getJoinAction());
    }

    @Test
    public void homeCardShowsTheNextAppointment() {
        AppDriver driver = signIn();
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Wednesday, 16:00 at 16:10"));
        assertTrue(String.valueOf(driver.texts()), driver.texts().contains("Riverside Medical Practice"));
    }
}
