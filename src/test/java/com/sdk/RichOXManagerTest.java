/*
 * Checks RichOXManager's WeChat and scene calls after start-up, reading the script sent to
 * RichOxManager on the JavaScript side and the scene stub's log.
 */
package com.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ttdaylove.xiangqi.AppActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RichOXManagerTest {

    @Before
    public void start() {
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @Test
    public void initWechatSendsTheNewUserId() {
        RichOXManager.initWechat("code1", "dev1");

        assertEquals(1, Logs.js().size());
        // Success sends code 0 and a 36-character id of lowercase hex digits and dashes, the shape
        // of a UUID string.
        assertTrue(Logs.js().get(0).matches("RichOxManager\\.initWechatResult\\(0, '[0-9a-f-]{36}'\\);"));
    }

    @Test
    public void refusedCodeSendsTheReasonEscaped() {
        RichOXManager.initWechat("", "dev1");
        // Refusal sends code 1 with the reason in a single-quoted JS string: the code is quoted
        // inside it, ' becomes \', \ becomes \\ and a newline becomes \n, so a'b\c, newline, d is
        // written as \'a\'b\\c\nd\'.
        RichOXManager.initWechat("a'b\\c\nd", "dev1");

        assertEquals(Arrays.asList(
                "RichOxManager.initWechatResult(1, 'invalid WeChat code \\'\\'');",
                "RichOxManager.initWechatResult(1, 'invalid WeChat code \\'a\\'b\\\\c\\nd\\'');"), Logs.js());
    }

    @Test
    public void bindWechatAnswersThroughTheSameCallback() {
        RichOXManager.bindWechat("code2");

        assertTrue(Logs.js().get(0).startsWith("RichOxManager.initWechatResult(0, '"));
    }

    @Test
    public void showSceneShowsTheEnterSceneOnceLoaded() {
        RichOXManager.showScene();

        Logs.assertLogged("EnterScene", "scene 40104 shown");
        // Scene 40104 is the one made at start-up, as AppActivityTest checks.
        Logs.assertLogged("活动", "显示活动界面");
    }

    @Test
    public void destroySceneEndsNoSceneWithoutADialog() {
        RichOXManager.destroyScene();

        assertEquals(Collections.emptyList(), Logs.of("EnterScene"));
    }
}
