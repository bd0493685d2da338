/*
 * Builds a display message and status code from a failed call at construction time, using the same
 * mapping as BaseErrorEvent. It is a standalone BaseEvent with no setter, so both values are fixed
 * once built. The String constructor takes a ready message, the Response constructor parses the
 * error body by status code, and the Throwable constructor classifies a transport failure. The
 * private parsers read the error body with Gson and return a fallback message for the failures
 * they catch.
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

public class ErrorEvent extends BaseEvent {
    private String message;
    private int responseCode;

    public ErrorEvent(String message) {

        this.message = message;

    }


    /**
     * responseCode is assigned only here; the String and Throwable constructors leave it 0.
     */
    public ErrorEvent(Response response) {
        responseCode = response.code();
        if (response.code() == I.HTTP_NO_CONTENT) {//no contents
            message = S.error_tidak_ada_data;
        }else if(response.code() == I.APP_NEED_UPDATE){ //gone
            message = S.version_message;
        }
        else if (response.code() == I.UNAUTHORIZED) {//unauthorized

            // Each branch reads errorBody().string() at most once, because OkHttp allows a body to
            // be consumed only once.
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

            // A body already parsed into a JsonObject is read in place; anything else goes through
            // deserializeError on the error body.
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
     * Keeps S.error_unknown for a null message. Checks run top to bottom, so "connect" or "Unable
     * to resolve host" wins over the digits of I.HTTP_NO_CONTENT. For example, "timeout" would be
     * returned verbatim.
     */
    public ErrorEvent(Throwable t) {

        message = S.error_unknown;
        if (t.getMessage() != null)
            if (t.getMessage().contains("connect") || t.getMessage().contains("Unable to resolve host"))
                message = S.error_connect;
            else if (t.getMessage().contains(String.valueOf(I.HTTP_NO_CONTENT)))
                message = S.error_tidak_ada_data;
            else message = t.getMessage();


    }


    /**
     * The JSON "code" 1 gives S.error_auth_code_one, and so on up to 5. Any other code uses the
     * "message" text. A missing key or a non-numeric code throws inside the try, giving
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
            } else if (errorResponse.get("code").getAsInt() == 5) {
                lMessage = S.error_auth_code_five;
            } else {
                lMessage = errorResponse.get("message").getAsString();
            }


        } catch (Exception e) {
            lMessage = S.error_unknown;
            e.printStackTrace();
        }

        return lMessage;
    }

    /**
     * Gathers each non-null messages list under errors but keeps only the first string. For
     * example, errors holding ["x"] and ["y","z"] give "x". No messages at all yields
     * S.error_unproccessable.
     */
    private String deserializeUnproccessEntityError(Response response) throws IOException {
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
     * The returned text comes from "message" only. Logging "errors" is best effort, and a missing
     * or non-object value there is caught without affecting the result.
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


    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }


}
