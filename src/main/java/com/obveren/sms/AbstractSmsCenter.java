/*
 * Base for HTTP SMS clients: a subclass implements send, usually by calling post and then reading
 * the stored response through isSuccessful and getMsg. post builds the request from a URL,
 * optional headers and a body, sends it synchronously and keeps the response per thread. The later
 * reads must therefore happen on the thread that posted.
 */
package com.obveren.sms;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.txframework.util.JSONUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

/**
 * 短信发送基类
 * @param <REQ>
 * @param <RES>
 */
public abstract class AbstractSmsCenter<REQ,RES> {

    // 各线程各自的响应，共用同一个客户端时互不覆盖
    private final ThreadLocal<Response> response = new ThreadLocal<Response>();

    public Response getResponse() {
        return response.get();
    }

    public void setResponse(Response response) {
        this.response.set(response);
    }

    /**
     * 发送短信
     * @param req 请求报文
     * @param headerMap 报头集合
     * @return 响应
     */
    public abstract RES send(REQ req,Map<String,String> headerMap) throws Exception;

    /**
     * 发送请求
     */
    public void post(String url, Map<String,String> headerMap,String mediaType,REQ req) throws Exception{
        OkHttpClient client = new OkHttpClient();
        Request.Builder build = new Request.Builder();
        build.url(url);
        //添加头部
        bulidHeader(build,headerMap);

        //添加Body
        String reqBody = "";
        // Only an exact application/json type serializes the request as JSON. Any other type sends
        // req.toString() as the body, so REQ's toString must produce the encoded form.
        if("application/json".equals(mediaType)){
            reqBody = JSONUtils.toJson(req);
        }else{
            reqBody = req.toString();
        }
        // 请求体可能含账户密码，只输出长度
        System.out.println("reqBody length is:" + reqBody.length());
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), reqBody);
        build.post(body);

        //发送http请求
        Request request = build.build();
        response.set(client.newCall(request).execute());
    }

    /**
     * 判断请求是否成功
     * @return
     */
    public boolean isSuccessful(){
        if(response.get() == null){
            return false;
        }
        return response.get().isSuccessful();
    }

    /**
     * 获取响应结果
     * @return
     */
    public RES getMsg()throws Exception{
        if(!isSuccessful()){
            return null;
        }
        // The response body is a one-shot stream, so it is read once per response.
        String resBody = response.get().body().string();
        System.out.println("resBody is:" + resBody);
        return JSONUtils.toBean(resBody,getResClass());
    }

    /**
     * 填充httpHead
     * @param build
     * @param headerMap
     */
    protected void bulidHeader(Request.Builder build, Map<String,String> headerMap){
        if(headerMap != null && headerMap.size()>0){
            Iterator<Map.Entry<String,String>> iter = headerMap.entrySet().iterator();
            while(iter.hasNext()){
                Map.Entry<String,String> entry = iter.next();
                build.header(entry.getKey(),entry.getValue());
            }
        }
    }


    /**
     * Reads the second type argument from the direct generic superclass, e.g. BaseSmsRes for a
     * class declared as extends AbstractSmsCenter<SySmsReq, BaseSmsRes>. A class that does not
     * declare both arguments directly fails the cast with ClassCastException.
     */
    private Class<RES> getResClass(){
        Type type = getClass().getGenericSuperclass();
        ParameterizedType t = (ParameterizedType)type;
        return   (Class<RES>) t.getActualTypeArguments()[1];
    }

}
