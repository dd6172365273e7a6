// Replacement for ShareUtil's share.ShareListener: hears how a share went.
package me.shaohui.shareutil.share;

public abstract class ShareListener {

    public abstract void shareSuccess();

    public abstract void shareFailure(Exception e);

    public abstract void shareCancel();
}
