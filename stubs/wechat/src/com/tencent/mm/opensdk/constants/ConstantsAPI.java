// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.constants;

/** The command types of requests and responses. */
public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
}
