// Stand-in for the PRDownloader library (com.downloader, not served here): a small replacement written from the app's callers.
package com.downloader;

/** Why a download failed: an HTTP error answer from the server, or a connection/file error. */
public class Error {
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    Error(int responseCode, String serverErrorMessage) {
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = null;
    }

    Error(Exception connectionException) {
        this.responseCode = 0;
        this.serverErrorMessage = null;
        this.connectionException = connectionException;
    }

    public boolean isServerError() { return connectionException == null; }

    public boolean isConnectionError() { return connectionException != null; }

    public int getResponseCode() { return responseCode; }

    public String getServerErrorMessage() { return serverErrorMessage; }

    public Exception getConnectionException() { return connectionException; }
}
