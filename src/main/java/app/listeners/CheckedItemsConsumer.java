/*
 * Applies a value delivered to a ValueConsumer in one of two ways, chosen by kind. Kind 0 ignores
 * the delivered value and adds a skill tag for a person, using the ids captured at construction.
 * Any other kind treats the value as a Maybe and reflects it in a ListView's checked rows.
 * Receiver, payload and extra are untyped and must match what the chosen branch casts them to.
 */
package app.listeners;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

import collections.IntSequenceIterator;
import app.webview.ValueConsumer;
import option.Absent;
import option.Maybe;
import option.Present;
import ranges.StepIterator;
import support.KtHelpers;

import net.dorviria.domain.person.PersonId;
import net.dorviria.domain.skill.SkillTagID;

/** Shared consumer for two callbacks; {@code kind} selects which one runs. */
public final class CheckedItemsConsumer implements ValueConsumer {
    /**
     * 0 selects the skill-tag branch; any other value selects the list-check branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object payload;
    public final Object extra;

    /**
     * The argument order is receiver, payload, extra, kind.
     */
    public CheckedItemsConsumer(Object receiver, Object payload, Object extra, int kind) {this.kind = kind; this.receiver=receiver; this.payload=payload; this.extra = extra;}

    /**
     * The delivered value is read only by the list-check branch.
     */
    @Override public final void accept(Object value){
        switch (kind) {
            case 0:
                PersonSkillHost personSkillHost = (PersonSkillHost) receiver;
                PersonId personId = (PersonId) payload;
                SkillTagID skillTagId = (SkillTagID) extra;

                KtHelpers.requireParameter(personSkillHost, "this$0");
                KtHelpers.requireParameter(personId, "$personId");
                KtHelpers.requireParameter(skillTagId, "$skillTagID");

                personSkillHost.skillTagActions.addSkillTag(personId, skillTagId);
                return;
            default:
                // A Present value checks one row, an Absent value unchecks every row, and any
                // other Maybe subtype changes nothing.
                ListView listView = (ListView) receiver;
                List statuses = (List) payload;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) extra;
                Maybe option = (Maybe) value;

                KtHelpers.requireParameter(statuses, "$statuses");
                KtHelpers.requireParameter(adapter, "$adapter");
                if (option instanceof Present) {
                    // indexOf compares with equals and returns the first match, so the rows of
                    // statuses must be in the same order as the list's rows.
                    listView.setItemChecked(statuses.indexOf(((Present) option).value), true);
                } else if (option instanceof Absent) {
                    // Unchecks every row of the adapter.
                    IntSequenceIterator iterator = KtHelpers.range(0, adapter.getCount()).iterator();
                    // hasNext is read as a field through a StepIterator cast, so the iterator
                    // returned by range must be a StepIterator.
                    while (((StepIterator) iterator).hasNext) {
                        int index = iterator.nextInt();
                        listView.setItemChecked(index, false);
                    }
                }
        }
    }}
