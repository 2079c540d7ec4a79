/*
 * Drives the SMS senders against a local MockWebServer. Each test queues a canned gateway answer,
 * sends a request pointed at that server, and checks the status and message parsed back, along
 * with the exact form or JSON body posted. The answer format exercised is a timestamp, a comma and
 * a code, with a message id on a second line when the code is 0. A fresh server is started before
 * each test and shut down after it.
 */
package com.obveren.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.txframework.core.http.sms.BaseSmsRes;

import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.Semaphore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SmsSenderTest {
    /**
     * Recreated for each test, so queued responses and recorded requests do not carry over between
     * tests.
     */
    private MockWebServer server;

    @Before
    public void start() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * Fills the same values into any ClSmsReq subtype and returns it as the type given. pswd
     * contains an ampersand and msg contains non-ASCII text and a space, so both exercise URL
     * encoding. product stays null and is therefore left out of the body.
     */
    private <T extends ClSmsReq> T req(T req) {
        req.setUrl(server.url("/msg/HttpBatchSendSM").toString());
        req.setAccount("acc");
        req.setPswd("p&w");
        req.setPhone("13800000000");
        req.setMsg("验证码 1");
        req.setNeedstatus(true);
        return req;
    }

    @Test
    public void clPostsFormAndReadsAcceptedAnswer() throws Exception {
        // Code 0 followed by a message id on the second line.
        server.enqueue(new MockResponse().setBody("20261211120000,0\n123456"));
        BaseSmsRes res = ClSmsSender.sendSmsInfo(req(new ClSmsReq()));
        assertEquals(0, res.getStatus());
        assertEquals("提交成功", res.getMsg());
        // Exact body: fields in ClSmsReq.toString order, p&w as p%26w, the message as UTF-8
        // percent escapes with its space as +, and no product pair.
        assertEquals("account=acc&pswd=p%26w&mobile=13800000000&msg=%E9%AA%8C%E8%AF%81%E7%A0%81+1&needstatus=true",
                server.takeRequest().getBody().readUtf8());
    }

    @Test
    public void syReadsErrorCode() {
        // Code 102 with no message id line; the sender is expected to map the code to its text.
        server.enqueue(new MockResponse().setBody("20261211120000,102"));
        BaseSmsRes res = SySmsSender.sendSmsInfo(req(new SySmsReq()));
        assertEquals(102, res.getStatus());
        assertEquals("密码错", res.getMsg());
    }

    @Test
    public void httpErrorGivesStatus2() {
        // An HTTP 500 rather than a gateway code is expected to come back as status 2.
        server.enqueue(new MockResponse().setResponseCode(500));
        BaseSmsRes res = ClSmsSender.sendSmsInfo(req(new ClSmsReq()));
        assertEquals(2, res.getStatus());
        assertEquals("短信服务器没响应", res.getMsg());
    }

    @Test
    public void unreachableGatewayGivesNull() throws Exception {
        ClSmsReq req = req(new ClSmsReq());
        // Binds a free port and closes it before sending, so the connection should be refused. The
        // sender is expected to return null rather than throw.
        try (ServerSocket socket = new ServerSocket(0)) {
            req.setUrl("http://127.0.0.1:" + socket.getLocalPort() + "/msg/HttpBatchSendSM");
        }
        assertNull(ClSmsSender.sendSmsInfo(req));
    }

    @Test
    public void concurrentSendsThroughOneClientKeepTheirOwnAnswers() throws Exception {
        // Answers are served in queue order: the first request the server receives gets 0, the
        // second gets 102.
        server.enqueue(new MockResponse().setBody("20261211120000,0"));
        server.enqueue(new MockResponse().setBody("20261211120000,102"));
        final CountDownLatch firstPosted = new CountDownLatch(1);
        final Semaphore secondDone = new Semaphore(0);
        // Overrides isSuccessful to park the first caller until the main thread's send has
        // finished. The latch counts down only once, so the second caller passes straight through.
        final ClSmsClient client = new ClSmsClient() {
            @Override
            public boolean isSuccessful() {
                if (firstPosted.getCount() > 0) {
                    firstPosted.countDown();
                    // Blocks the background thread here until the main thread releases it.
                    secondDone.acquireUninterruptibly();
                }
                return super.isSuccessful();
            }
        };
        FutureTask<BaseSmsRes> first = new FutureTask<>(() -> client.send(req(new ClSmsReq()), null));
        new Thread(first).start();
        // Waits until the first send is parked inside isSuccessful.
        firstPosted.await();
        // The second send runs while the first is parked and must read its own 102. The first must
        // still read 0 afterwards, which shows the two answers were not mixed up.
        assertEquals(102, client.send(req(new ClSmsReq()), null).getStatus());
        secondDone.release();
        // first.get rethrows any failure of the background send wrapped in an ExecutionException.
        assertEquals(0, first.get().getStatus());
    }

    @Test
    public void jsonClientPostsAndReadsJson() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":7,\"msg\":\"ok\"}"));
        // BaseSmsRes serves as both the request body type and the response type here.
        BaseSmsRes req = new BaseSmsRes();
        req.setMsg("hi");
        BaseSmsRes res = new JsonSmsCenter().send(req, null);
        assertEquals(7, res.getStatus());
        assertEquals("ok", res.getMsg());
        RecordedRequest posted = server.takeRequest();
        assertEquals("application/json; charset=utf-8", posted.getHeader("Content-Type"));
        // Expects properties in alphabetical order and the unset int status written as 0, as
        // fastjson produces by default.
        assertEquals("{\"msg\":\"hi\",\"status\":0}", posted.getBody().readUtf8());
    }

    /**
     * An inner, non-static class so it can read the test's server field; send posts the request
     * and returns getMsg().
     */
    class JsonSmsCenter extends AbstractSmsCenter<BaseSmsRes, BaseSmsRes> {
        @Override
        public BaseSmsRes send(BaseSmsRes req, Map<String, String> headerMap) throws Exception {
            post(server.url("/json").toString(), headerMap, "application/json", req);
            return getMsg();
        }
    }
}
