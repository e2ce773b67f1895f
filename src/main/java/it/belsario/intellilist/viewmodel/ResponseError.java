/*
 * Error response: its status is ERROR, and it carries the failed request and its Throwable.
 */
package it.belsario.intellilist.viewmodel;

import it.belsario.intellilist.ui.IntelliListConstants;

public class ResponseError extends ResponseAbstract<IntelliListConstants.Request, Throwable>{

    public ResponseError(IntelliListConstants.Request request, Throwable response) {
        this.status = Status.ERROR;
        this.request = request;
        this.response = response;
    }
}
