/*
 * Declares two no-argument operations, stopAllRequest and exitLogin, with no implementation here.
 */
package com.mivavia.http;

public interface IGlobalManager {

    void stopAllRequest();

    void exitLogin();

}
