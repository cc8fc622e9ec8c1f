package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Loader callbacks that finish {@link SignInHubActivity} with its result once loading is done.
 */
final class zbw implements LoaderManager.LoaderCallbacks {
    final SignInHubActivity zba;

    zbw(SignInHubActivity activity, zbv unused) {
        this.zba = activity;
    }

    /**
     * Builds a zbc loader over every current GoogleApiClient. The id and bundle are ignored.
     */
    @Override
    public final Loader onCreateLoader(int id, Bundle bundle) {
        return new zbc(this.zba, GoogleApiClient.getAllClients());
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        // The loaded value is unused. setResult runs before finish so that the result reaches the
        // caller.
        Void v = (Void) data;
        this.zba.setResult((Integer) zbd("zbe"), (Intent) zbd("zbf"));
        this.zba.finish();
    }

    @Override
    public final void onLoaderReset(Loader loader) {}

    /**
     * Reads the activity's private result field (result code zbe, data zbf); the library's own
     * accessors for them are synthetic and cannot be named in source.
     */
    private Object zbd(String name) {
        try {
            java.lang.reflect.Field field = SignInHubActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(this.zba);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
