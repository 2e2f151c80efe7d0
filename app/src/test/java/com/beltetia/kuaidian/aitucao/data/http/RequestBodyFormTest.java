/*
 * Checks how WelcomeQuestionForm.toRequestBodyMap turns a form into a map from property name to
 * request body. A scalar property is sent as its plain text, and a list is sent as a JSON array of
 * its elements' properties. Each body is read back as UTF-8 text and compared.
 */
package com.beltetia.kuaidian.aitucao.data.http;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltetia.kuaidian.aitucao.data.form.WelcomeQuestionForm;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeSet;

import okhttp3.RequestBody;
import okio.Buffer;

import org.junit.Test;

/** A form sent as multipart text parts: one part per property that has a value. */
public class RequestBodyFormTest {

    /**
     * Writes the body into an in-memory okio Buffer and reads all of it as UTF-8, so a part's
     * payload can be compared as a string.
     */
    private static String text(RequestBody body) throws IOException {
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void everySetPropertyBecomesATextPart() throws IOException {
        WelcomeQuestionForm.Answer answer = new WelcomeQuestionForm.Answer();
        answer.setQuestionId(3);
        answer.setOptionId("B");
        WelcomeQuestionForm form = new WelcomeQuestionForm();
        form.setUserId(42L);
        form.setAnswerList(Arrays.asList(answer));

        Map<String, RequestBody> parts = form.toRequestBodyMap();

        // Keys are compared as sorted sets, so the map's iteration order does not matter, but no
        // extra or missing key is allowed.
        assertEquals(new TreeSet<>(Arrays.asList("userId", "answerList")), new TreeSet<>(parts.keySet()));
        assertEquals("42", text(parts.get("userId")));
        JSONObject sent = JSON.parseArray(text(parts.get("answerList"))).getJSONObject(0);
        assertEquals(3, sent.getIntValue("questionId"));
        assertEquals("B", sent.getString("optionId"));
    }
}
