/*
 * Bundles a config source, a data source, and item providers for cards and rooms; the provider
 * classes read these by field when their id 0 is requested.
 */
package app.di.providers;

import androidx.annotation.NonNull;

import base.ConfigSource;

import card.CardItem;

import data.DataSource;

import provider.ItemProvider;

import room.RoomItem;

public final class ComponentDependencies {
    public final ConfigSource configSource;
    public final DataSource dataSource;
    public final ItemProvider<CardItem> cardProvider;
    public final ItemProvider<RoomItem> roomProvider;

    public ComponentDependencies(@NonNull ConfigSource configSource,
            @NonNull DataSource dataSource,
            @NonNull ItemProvider<CardItem> cardProvider,
            @NonNull ItemProvider<RoomItem> roomProvider) {
        this.configSource = configSource;
        this.dataSource = dataSource;
        this.cardProvider = cardProvider;
        this.roomProvider = roomProvider;
    }

}
