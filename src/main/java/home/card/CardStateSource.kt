/*
 * Item list whose entries are card states, shown or hidden.
 */
package home.card

import app.items.ItemList

interface CardStateSource : ItemList<CardState>
