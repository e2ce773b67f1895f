/*
 * Loading marker: its status is LOADING, with no request or data.
 */
package it.belsario.intellilist.viewmodel;

public class ResponseLoading extends ResponseAbstract<String, Void>{

    public ResponseLoading() {
        this.status = Status.LOADING;
    }
}
