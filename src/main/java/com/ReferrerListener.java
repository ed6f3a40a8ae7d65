package com;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public final class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final ResultCallback<String> callback;

    public ReferrerListener(InstallReferrerClient client, ReferrerCallback callback) {
        this.client  = client;
        this.callback = callback;
    }

    /**
     * Reconnects with this same listener whenever the service drops.
     */
    @Override
    public final void onInstallReferrerServiceDisconnected() {
        // Попытка переподключения, если служба отключается
        client.startConnection(this);
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        // Stays empty after a RemoteException and for any response code not listed below.
        String finalRef = "";
        switch (responseCode) {
            case InstallReferrerClient.InstallReferrerResponse.OK:
                // Подключение установлено
                try {
                    ReferrerDetails response = client.getInstallReferrer();
                    NullChecks.checkNotNullExpressionValue(response, "refClient.installReferrer");
                    String referrerUrl = response.getInstallReferrer();
                    NullChecks.checkNotNullExpressionValue(referrerUrl, "details.installReferrer");
                    finalRef = referrerUrl;
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                // API не поддерживается на текущем устройстве
                break;

            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                // Соединение не удалось
                break;
        }
        // Reached for every response code, so the connection is always closed (installReferrer was read from the
        // returned object) and the callback always receives a value, empty when no referrer was read.
        client.endConnection();
        callback.onResult(finalRef);
    }
}
