/*
 * Taps the login screen's two text links: a repeat tap on one within a second starts nothing, a
 * tap on the other link still goes through, and after a full second the first works again.
 */
package com.obveria.examquestions;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.obveria.examquestions.activity.LoginActivity;
import org.junit.Test;

/** J24: a screen drops a second tap on the same view within a second. */
public class AntiShakeTest extends AppTestBase {

    @Test
    public void repeatTapWithinASecondIsDropped() {
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_xieyi_tv);
        assertNotNull(nextStarted());
        click(login, R.id.login_xieyi_tv);
        assertNull(nextStarted());
        click(login, R.id.login_yinsi_tv);
        assertNotNull(nextStarted());
        idle(1000);
        click(login, R.id.login_xieyi_tv);
        assertNotNull(nextStarted());
    }
}
