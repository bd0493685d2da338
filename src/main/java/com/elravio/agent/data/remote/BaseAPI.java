/*
 * Base for the request classes: it holds the application singleton and the default EventBus, and
 * turns each Retrofit response into exactly one posted event chosen by its status code.
 */
package com.elravio.agent.data.remote;

import com.elravio.agent.AgentApplication;
import com.elravio.agent.data.events.BaseErrorEvent;
import com.elravio.agent.data.events.BaseEvent;
import com.elravio.agent.data.events.ErrorEvent;
import com.elravio.agent.utils.constants.I;
import com.elravio.agent.utils.constants.S;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

abstract class BaseAPI {

    AgentApplication app;
    EventBus event;

    /**
     * Both references are looked up once, when a subclass is constructed, and are shared by all
     * callbacks that instance enqueues.
     */
    BaseAPI() {
        app = AgentApplication.getInstance();
        event = EventBus.getDefault();
    }

    /**
     * A 204 counts as failure with the no-data message. successEvent is posted only for other 2xx
     * codes, and non-2xx becomes a generic ErrorEvent.
     */
    void handleResponse(Response response, BaseEvent successEvent) {
        if (response.isSuccessful()) {
            if (response.code() == I.HTTP_NO_CONTENT) {
                event.post(new ErrorEvent(S.error_tidak_ada_data));
            } else if (response.code() == I.APP_NEED_UPDATE) {
                event.post(new ErrorEvent(response));
            } else {
                event.post(successEvent);
            }
        } else {
            event.post(new ErrorEvent(response));
        }
    }

    /**
     * Same status routing, but 204 and non-2xx are reported through the caller's typed errorEvent,
     * which is mutated before posting, so each call must pass a fresh instance; the update code
     * still goes to the generic ErrorEvent.
     */
    void handleResponse(Response response, BaseEvent successEvent, BaseErrorEvent errorEvent) {
        if (response.isSuccessful()) {
            if (response.code() == I.HTTP_NO_CONTENT) {
                errorEvent.setMessage(S.error_tidak_ada_data);
                event.post(errorEvent);
            } else if (response.code() == I.APP_NEED_UPDATE) {
                event.post(new ErrorEvent(response));
            } else {
                event.post(successEvent);
            }
        } else {
            errorEvent.handleErrorResponse(response);
            event.post(errorEvent);
        }
    }

}
