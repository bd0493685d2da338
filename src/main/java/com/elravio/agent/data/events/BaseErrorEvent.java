/*
 * Turns a failed call into one display message plus its status code. handleErrorResponse branches
 * on the Retrofit response code and hands the error body to a private Gson parser. errorEvent
 * classifies a Throwable from a call that produced no response. Both write the message field that
 * getMessage returns, and subclasses call one of them from their constructors or use setMessage
 * directly. The parse failures caught below fall back to a preset message such as S.error_unknown
 * instead of propagating.
 */
package com.elravio.agent.data.events;

import android.util.Log;

import com.elravio.agent.models.UEErrorModel;
import com.elravio.agent.models.UnproccessEntityError;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.S;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public abstract class BaseErrorEvent {

    private String message;
    /**
     * Stays 0 until handleErrorResponse runs; errorEvent and setMessage never change it.
     */
    private int responseCode;

    public void handleErrorResponse(Response response) {
        // Stored before branching, so getResponseCode is valid on every path, including those
        // whose parsing fails.
        responseCode = response.code();
        if (response.code() == I.HTTP_NO_CONTENT) {//no contents
            message = S.error_tidak_ada_data;
        }else if(response.code() == I.APP_NEED_UPDATE){ //gone
            message = S.version_message;
        }
        else if (response.code() == I.UNAUTHORIZED) {//unauthorized

            // Only one branch reads errorBody().string(), because an OkHttp response body can be
            // consumed only once.
            try {
                message = deserializeLoginError(response);
            } catch (IOException e) {
                message = S.error_unknown;
                e.printStackTrace();
            }
        } else if (response.code() == I.UNPROCCESSABLE) {//un-proccess entity
            try {
                message = deserializeUnproccessEntityError(response);
            } catch (IOException e) {
                e.printStackTrace();
                message = S.error_unproccessable;
            }
        } else {

            // A success body that Gson has already parsed as a JsonObject is read directly; any
            // other body sends the raw error body through deserializeError.
            if (response.body() instanceof JsonObject) {
                message = getErrorMessage((JsonObject) response.body());
            } else {
                try {
                    message = deserializeError(response);
                } catch (IOException e) {
                    message = S.error_unknown;
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts from S.error_unknown, which stays when the Throwable has no message. Each else binds
     * to the nearest if, so the checks run in order. A message containing "connect" or "Unable to
     * resolve host" gives S.error_connect, even if it also holds the digits of I.HTTP_NO_CONTENT.
     * Any other text is used as is.
     */
    public void errorEvent(Throwable t) {
        message = S.error_unknown;
        if (t.getMessage() != null)
            if (t.getMessage().contains("connect") || t.getMessage().contains("Unable to resolve host"))
                message = S.error_connect;
            else if (t.getMessage().contains(String.valueOf(I.HTTP_NO_CONTENT)))
                message = S.error_tidak_ada_data;
            else message = t.getMessage();
    }


    /**
     * Maps the JSON "code" values 1 to 5 onto the S.error_auth_code_* messages. For example,
     * {"code":3} gives S.error_auth_code_three, while {"code":7,"message":"Expired"} gives
     * "Expired". A missing key makes get return null, and that exception is caught, giving
     * S.error_unknown.
     */
    private String deserializeLoginError(Response response) throws IOException {

        String lMessage;
        ResponseBody body = response.errorBody();
        Gson gson = new Gson();
        TypeAdapter<JsonObject> adapter = gson.getAdapter(JsonObject.class);
        JsonObject errorResponse = adapter.fromJson(body.string());
        try {
            if (errorResponse.get("code").getAsInt() == 1) {
                lMessage = S.error_auth_code_one;
            } else if (errorResponse.get("code").getAsInt() == 2) {
                lMessage = S.error_auth_code_two;
            } else if (errorResponse.get("code").getAsInt() == 3) {
                lMessage = S.error_auth_code_three;
            } else if (errorResponse.get("code").getAsInt() == 4) {
                lMessage = S.error_auth_code_four;
            }
            else if (errorResponse.get("code").getAsInt() == 5) {
                lMessage = S.error_auth_code_five;
            }
            else {
                lMessage = errorResponse.get("message").getAsString();
            }


        } catch (Exception e) {
            lMessage = S.error_unknown;
            e.printStackTrace();
        }

        return lMessage;
    }

    /**
     * Flattens the messages of each entry in errors, skipping null lists, but returns only the
     * first. For example, [{messages:null},{messages:["a","b"]}] yields "a". No messages at all
     * gives S.error_unproccessable.
     */
    public String deserializeUnproccessEntityError(Response response) throws IOException {

        List<String> messages = new ArrayList<>();
        ResponseBody body = response.errorBody();
        Gson gson = new Gson();
        TypeAdapter<UEErrorModel> adapter = gson.getAdapter(UEErrorModel.class);
        UEErrorModel ueErrorModel = adapter.fromJson(body.string());
        if (ueErrorModel.errors != null) {
            for (UnproccessEntityError e : ueErrorModel.errors) {
                if (e.messages != null) {
                    for (String s : e.messages) {
                        messages.add(s);
                    }
                }
            }
        }

        return messages.size() > 0 ? messages.get(0) : S.error_unproccessable;
    }

    private String deserializeError(Response response) throws IOException {

        ResponseBody body = response.errorBody();
        Gson gson = new Gson();
        TypeAdapter<JsonObject> adapter = gson.getAdapter(JsonObject.class);
        JsonObject errorResponse = adapter.fromJson(body.string());
        return getErrorMessage(errorResponse);


    }


    /**
     * The result comes from "message" alone. The second block only logs the "errors" object, and
     * its failure, such as an absent key, does not change the returned text.
     */
    private String getErrorMessage(JsonObject jsonObject) {
        String lMessage;
        try {
            lMessage = jsonObject.get("message").getAsString();
            Log.e("UEErrorModel: ", lMessage);
        } catch (Exception e) {
            lMessage = S.error_unknown;
            e.printStackTrace();
        }

        try {
            Log.e("UEErrorModel: ", jsonObject.get("errors").getAsJsonObject().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return lMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
