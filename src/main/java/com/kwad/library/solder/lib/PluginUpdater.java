/*
 * Supplies a plugin file for a request, either by copying an asset or by reusing or installing a
 * downloaded file, and reports progress through the manager's callback. updatePlugin drives the
 * flow. It sets state 3 after an asset copy, 4 for a downloaded file, 1 on failure and 0 on
 * cancel, and records the install path on success. The installer passed to setListener performs
 * the install step; without one, a download that needs installing fails with 2008.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.log2.Log2;
import app.strings.codec.base64.Base64Decryptor;
import com.kwad.library.solder.lib.core.PluginRequest;
import com.kwad.library.solder.lib.core.Updater;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.HashUtils;
import com.qds.h.StringDecoder;

import java.io.File;

public final class PluginUpdater implements Updater {
    private final Context mContext;
    private Updater.Installer installer;

    public PluginUpdater(Context context) {
        // Stores the application context rather than the caller's context, so only that context is
        // retained.
        this.mContext = context.getApplicationContext();
    }

    /**
     * Sets state 1 and records the error before onUpdateFailed runs, so the callback sees both.
     */
    private static void notifyUpdateFailed(PluginRequest request, PluginError.UpdateError updateError) {
        new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 119)).append(request.getState());
        request.setState(1);
        request.setError(updateError);
        request.getManager().getCallback().onUpdateFailed(request, updateError);
    }

    /**
     * Passes the file to the installer and logs the elapsed milliseconds only when install returns
     * normally. CancelError and UpdateError from the installer propagate to updatePlugin, which
     * turns them into cancel or failure.
     */
    private void installPlugin(PluginRequest request, File file) throws PluginError.UpdateError, PluginError.CancelError {
        long currentTimeMillis = System.currentTimeMillis();
        Log2.debugTagged(Base64Decryptor.decrypt(new byte[]{}, 104),
                new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 135)).append(request.getPluginId()).toString());
        Updater.Installer installer = this.installer;
        if (installer == null) {
            throw new PluginError.UpdateError(Base64Decryptor.decrypt(new byte[]{}, 175), 2008);
        }
        installer.install(request, file);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        Log2.infoTagged(Base64Decryptor.decrypt(new byte[]{}, 37),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 66)).append(request.getPluginId())
                        .append(StringDecoder.decode(new byte[]{}, 57)).append(elapsed).toString());
    }

    /**
     * Leaves the state unchanged, unlike the cancel and failure helpers.
     */
    private static void dispatchStart(PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 162)).append(request.getState());
        request.getManager().getCallback().onUpdateStart(request);
    }

    private static void dispatchCanceled(PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 111)).append(request.getState());
        request.setState(0);
        request.getManager().getCallback().onUpdateCanceled(request);
    }

    /**
     * Callers set the final state and install path first, so the callback sees them.
     */
    private static void dispatchSuccess(PluginRequest request) {
        new StringBuilder(StringDecoder.decode(new byte[]{}, 203)).append(request.getState());
        request.getManager().getCallback().onUpdateSuccess(request);
    }

    @Override
    public final Updater setListener(Updater.Installer installer) {
        this.installer = installer;
        return this;
    }

    @Override
    public final boolean updatePlugin(@NonNull PluginRequest request) {
        new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 196)).append(request.getPluginId());
        request.setLabel(Base64Decryptor.decrypt(new byte[]{}, 27));
        dispatchStart(request);
        // Cleanup runs before the cancel check, so a request canceled at this point has already
        // lost its stored copy.
        if (request.needsCleanup()) {
            request.getManager().getStorage().deletePlugin(request.getPluginId());
        }
        // The asset path checks for cancellation again after resolving the target file. The
        // download path checks only here and then relies on the installer throwing CancelError.
        if (request.isCanceled()) {
            dispatchCanceled(request);
            return false;
        }
        try {
            // A failure to prepare storage ends the update with 2005 before any file is resolved.
            request.getManager().getStorage().prepare();
        } catch (Throwable t) {
            SolderLog.e(StringDecoder.decode(new byte[]{}, 141), t);
            notifyUpdateFailed(request, new PluginError.UpdateError(t, 2005));
            return false;
        }
        if (request.isFromAssets()) {
            File file;
            try {
                // Assets resolve with the cache flag false, while downloads pass the config's
                // cache flag; a resolution failure maps to 2003 on both paths.
                file = request.getManager().getStorage().getPluginFile(request.getAssetPath(), false);
            } catch (Throwable t) {
                new StringBuilder(StringDecoder.decode(new byte[]{}, 92)).append(t.getLocalizedMessage());
                notifyUpdateFailed(request, new PluginError.UpdateError(t, 2003));
                return false;
            }
            if (request.isCanceled()) {
                dispatchCanceled(request);
                return false;
            }
            // A copy failure maps to 2004. This catch also covers dispatchSuccess, so an exception
            // thrown by onUpdateSuccess is reported as a 2004 failure.
            try {
                FileUtils.copyAsset(this.mContext, request.getAssetPath(), file);
                request.setInstallPath(file.getAbsolutePath());
                request.setState(3);
                dispatchSuccess(request);
            } catch (Throwable t) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 44), t);
                notifyUpdateFailed(request, new PluginError.UpdateError(t, 2004));
                return false;
            }
        } else {
            new StringBuilder(StringDecoder.decode(new byte[]{}, 95)).append(request.getPluginId())
                    .append(StringDecoder.decode(new byte[]{}, 109)).append(request.getDownloadUrl());
            File file;
            try {
                file = request.getManager().getStorage().getPluginFile(request.getDownloadUrl(), request.getManager().getConfig().isCacheEnabled());
            } catch (Throwable t) {
                SolderLog.e(StringDecoder.decode(new byte[]{}, 153),
                        new StringBuilder(StringDecoder.decode(new byte[]{}, 235)).append(t.getLocalizedMessage()).toString());
                notifyUpdateFailed(request, new PluginError.UpdateError(t, 2003));
                return false;
            }
            // An existing file whose hash already matches is used without installing again
            if (request.getFileHash() != null && file.exists() && TextUtils.equals(HashUtils.fileHash(file), request.getFileHash())) {
                // Ends like a fresh install, with state 4 and this file's path, so the state alone
                // does not show that the installer was skipped.
                request.setInstallPath(file.getAbsolutePath());
                request.setState(4);
                dispatchSuccess(request);
                return true;
            }
            // Reached when no hash is given, the file is missing, or its hash differs. Example:
            // with fileHash X and a stored file hashing to Y, the installer runs and the resolved
            // file's path is recorded afterwards.
            try {
                installPlugin(request, file);
                request.setInstallPath(file.getAbsolutePath());
                request.setState(4);
                dispatchSuccess(request);
            } catch (PluginError.CancelError e) {
                dispatchCanceled(request);
                return false;
            } catch (PluginError.UpdateError e) {
                SolderLog.e(Base64Decryptor.decrypt(new byte[]{}, 217),
                        new StringBuilder(Base64Decryptor.decrypt(new byte[]{}, 224)).append(e.getLocalizedMessage()).toString());
                request.setError(e);
                notifyUpdateFailed(request, e);
                return false;
            }
        }
        return true;
    }
}
