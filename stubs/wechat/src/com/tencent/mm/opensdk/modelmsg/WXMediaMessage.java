// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk). The served SDK is compiled for Android only: its
// classes carry no stack map frames and fail the JVM's verifier. Only the members this app calls.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

/** The message shared: title, description, thumbnail and the object it carries. */
public class WXMediaMessage {
    /** What a message can carry. */
    public interface IMediaObject {
        void toBundle(Bundle bundle);
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    void toBundle(Bundle bundle) {
        bundle.putString("_wx_msg_title", title);
        bundle.putString("_wx_msg_description", description);
        bundle.putByteArray("_wx_msg_thumb", thumbData);
        if (mediaObject != null) mediaObject.toBundle(bundle);
    }
}
