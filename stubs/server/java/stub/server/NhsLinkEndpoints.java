// Stands for the sign-in provider's "link my GP with NHS login" page (SSO_NHS_ENDPOINT):
// the user signs in with NHS login there, the account is linked to the practice and the page sends the
// browser back to the app's link /nhs/linkage with result=success, or with an errorCode.
package stub.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.server.Router.Reply;
import stub.server.Router.Request;

final class NhsLinkEndpoints {
    private final StubState state;

    NhsLinkEndpoints(StubState state) {
        this.state = state;
    }

    void register(Router r) {
        r.sso("GET", "/NhsLogin/LinkGpPractice", this::linkGpPractice);
    }

    /**
     * provider=NhsLogin, client_Id, userId (the account's end-user id) and returnUrl (a path of the app's
     * site). 13002: another account's id; 14001: the account is already linked to its practice.
     */
    private Reply linkGpPractice(Request q) {
        String returnUrl = q.query("returnUrl");
        if (returnUrl == null || !returnUrl.startsWith("/") || !"NhsLogin".equals(q.query("provider"))) {
            return Reply.html(400, "<p>Bad request</p>");
        }
        String back = "https://" + StubServer.WEB_HOST + returnUrl + (returnUrl.contains("?") ? "&" : "?");
        synchronized (state) {
            if (!String.valueOf(q.query("userId")).equals(StubState.str(state.user(), "endUserId"))) {
                return Reply.redirect(back + "errorCode=13002");
            }
            JsonObject patients = state.obj("patients");
            if (patients.get("userType").getAsInt() != 5) {
                return Reply.redirect(back + "errorCode=14001");
            }
            patients.addProperty("userType", 0);
            state.obj("account").addProperty("linkedOn", StubState.now());
            state.obj("account").addProperty("linkedBy", "NhsLogin");
        }
        return Reply.redirect(back + "result=" + URLEncoder.encode("success", StandardCharsets.UTF_8));
    }
}
