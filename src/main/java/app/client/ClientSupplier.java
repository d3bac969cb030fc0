/*
 * Builds and connects a new API client for the nearby API each time get() runs, and returns an
 * observable of its connection events. A fresh NearbyConnectionCallbacks is registered as both
 * connection callback and failure listener, so its subject receives the client's events. Each
 * entry of apiOptions is turned into a per-API client by that API's builder, and those clients are
 * gathered into one ApiClientImpl. The client is added to a shared global set and connected before
 * the observable is handed back, so events may already be flowing when a subscriber arrives.
 */
package app.client;

import android.content.Context;
import android.os.Looper;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import actions.ClientAction;
import apiclient.ApiClientImpl;
import apiclient.ClientCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.dispatch2.ActionDispatcher;
import app.rx.LifecycleObservable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach;
import availability.ApiAvailability;
import androidx.activity.support.CallbackDispatcher;
import io.reactivex.rxjava3.functions.Supplier;
import helpers.RxFunctions;
import internal.Checks;
import internal.ClientConfig;
import nearby.NearbyApis;
import signin.SignInApis;
import signin.SignInClientBuilder;
import signin.SignInSettings;
import subjects.EventSubject;

public final class ClientSupplier implements Supplier {
    public final NearbyClient owner;

    @Override
    public final Object get() {
        NearbyClient nearbyClient = this.owner;
        Intrinsics.checkNotNullParameter(nearbyClient, "this$0");
        // One object serves as both connection callback and failure listener, and its subject is
        // what the returned observable wraps.
        NearbyClient.NearbyConnectionCallbacks nearbyConnectionCallbacks = new NearbyClient.NearbyConnectionCallbacks();
        Context context = nearbyClient.context;
        Set set = new HashSet<>();
        Set set1 = new HashSet<>();
        ArrayMap arrayMap = new ArrayMap<>();
        Map apiOptions = new ArrayMap<>();
        Object lock = ApiAvailability.LOCK;
        ApiAvailability availability = ApiAvailability.INSTANCE;
        SignInClientBuilder signInClientBuilder = SignInApis.CLIENT_BUILDER;
        ArrayList<com.google.android.gms.common.api.c_2.a_2> connectionCallbacks = new ArrayList<>();
        ArrayList<com.google.android.gms.common.api.c_2.b_2> failedListeners = new ArrayList<>();
        Looper mainLooper = context.getMainLooper();
        String packageName = context.getPackageName();
        String name = context.getClass().getName();
        com.google.android.gms.common.api.a_2 nearbyApi = NearbyApis.API;
        Checks.checkNotNull(nearbyApi, "Api must not be null");
        // The nearby API is the only key added, with null options, so the builder at the loop
        // receives null options.
        apiOptions.put(nearbyApi, null);
        // This checks the same builder field that the loop reads and calls, so a missing builder
        // fails here with a clear message instead.
        Checks.checkNotNull(nearbyApi.a, "Base client builder must not be null");
        List emptyList = Collections.emptyList();
        // Adding an empty list leaves both sets empty; set is then passed to ClientConfig.
        set1.addAll(emptyList);
        set.addAll(emptyList);
        connectionCallbacks.add(nearbyConnectionCallbacks);
        failedListeners.add(nearbyConnectionCallbacks);
        // This check always passes here, because the nearby API was put into apiOptions just
        // above.
        Checks.checkArgument(!apiOptions.isEmpty(), "must call addApi() to add at least one API");
        SignInSettings defaultSettings = SignInSettings.DEFAULT;
        com.google.android.gms.common.api.a_2<SignInSettings> signInApi = SignInApis.API;
        // Only the nearby API is in apiOptions, so this yields SignInSettings.DEFAULT unless
        // SignInApis.API is that same key.
        SignInSettings signInSettings = apiOptions.containsKey(signInApi) ? (SignInSettings) apiOptions.get(signInApi) : defaultSettings;
        ClientConfig clientConfig = new ClientConfig(null, set, arrayMap, packageName, name, signInSettings);
        Map optionalApiSettings = clientConfig.optionalApiSettings;
        Map arrayMap2 = new ArrayMap<>();
        Map arrayMap3 = new ArrayMap<>();
        ArrayList<ClientCallbacks> arrayList = new ArrayList<>();
        // One pass per entry in apiOptions, which is one pass for the nearby API.
        for (com.google.android.gms.common.api.a_2 api : (Set<com.google.android.gms.common.api.a_2>) apiOptions.keySet()) {
            Object options = apiOptions.get(api);
            boolean hasSettings;
            // hasSettings is true only when the config holds a non-null entry for this API.
            if (optionalApiSettings.get(api) != null) {
                hasSettings = true;
            } else {
                hasSettings = false;
            }
            arrayMap2.put(api, hasSettings);
            // The same ClientCallbacks is passed to the builder twice, in both callback slots.
            ClientCallbacks clientCallbacks = new ClientCallbacks(api, hasSettings);
            arrayList.add(clientCallbacks);
            com.google.android.gms.common.api.a_2.a_3 builder = api.a;
            Objects.requireNonNull(builder, "null reference");
            com.google.android.gms.common.api.a_2.f_2 client = builder.b(context, mainLooper, clientConfig, options, clientCallbacks, clientCallbacks);
            // Clients are keyed by api.b, while arrayMap2 is keyed by the API object itself.
            arrayMap3.put(api.b, client);
            builder.a();
            client.b();
        }
        // The sign-in mode is derived from every client that was built.
        int signInMode = ApiClientImpl.selectSignInMode(arrayMap3.values(), true);
        ApiClientImpl apiClient = new ApiClientImpl(context, new ReentrantLock(), mainLooper, clientConfig, availability, signInClientBuilder, arrayMap2, connectionCallbacks, failedListeners, arrayMap3, -1, signInMode, arrayList);
        Set<com.google.android.gms.common.api.c_2> allClients = com.google.android.gms.common.api.c_2.a;
        // The set is shared across all clients, so additions are made while holding its monitor.
        synchronized (allClients) {
            allClients.add(apiClient);
        }
        NearbyClient.logger.debug("connect start");
        // Connection starts before the observable is returned.
        apiClient.connect();
        EventSubject subject = nearbyConnectionCallbacks.subject;
        Intrinsics.checkNotNullExpressionValue(subject, "subject");
        // Subject events first pass through a side-effect step bound to the owner, then are mapped
        // with a step bound to the new client, and the result is wrapped in a LifecycleObservable
        // that is also given a ClientAction holding both.
        return new LifecycleObservable<>(new ObservableMap<>(new ObservableDoOnEach<>(subject, new CallbackDispatcher(nearbyClient, 24), RxFunctions.EMPTY_CONSUMER, RxFunctions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION), new ActionDispatcher(apiClient, 22)), RxFunctions.EMPTY_CONSUMER, new ClientAction(apiClient, nearbyClient, 7));
    }

    public ClientSupplier(NearbyClient nearbyClient) {
        this.owner = nearbyClient;
    }
}
