/*
 * Gathers several unrelated library callbacks in one class: a corner-size operator, a version
 * extractor chosen by kind, an Adjust attribution listener and a Volley error listener.
 * Attribution changes go into AttributionState, which keeps a non-empty campaign or sets a flag
 * for an empty one, and are then handed to any registered receiver.
 */
package com;

import android.content.Context;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class MultiHandler implements ShapeAppearanceModel.CornerSizeUnaryOperator, LibraryVersionComponent.VersionExtractor, OnAttributionChangedListener, Response.ErrorListener {

    /**
     * Selects the call in extract: 1 uses b, while 0 and any other value use d.
     */
    public final int kind;

    public MultiHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        // Only absolute sizes are wrapped in a clamped size; every other kind of size passes
        // through unchanged.
        return cornerSize instanceof AbsoluteCornerSize
                ? ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize) : cornerSize;
    }

    @Override
    public final String extract(Object context) {

        switch (kind) {

            case 0: return FirebaseCommonRegistrar.d((Context) context);

            case 1: return FirebaseCommonRegistrar.b((Context) context);

        }

        return FirebaseCommonRegistrar.d((Context) context);
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution it) {
        String camp = it.campaign;
        NullChecks.checkNotNullExpressionValue(camp, "it.campaign");

        // Пустая кампания — помечаем и уведомляем пустой строкой.
        if (!(camp.length() > 0)) {
            // An empty campaign leaves the stored campaign as it was and only sets the flag.
            AttributionState.campaignMissing = true;
            AttributionReceiver r = AttributionState.receiver;
            if (r != null) r.onCampaignChanged("");
            return;
        }

        // Есть нормальная кампания — сохраняем и уведомляем
        AttributionState.campaign = camp;
        AttributionReceiver r = AttributionState.receiver;
        if (r != null) r.onCampaignChanged(camp);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
