// Stand-in for the Urban Airship SDK (com.urbanairship.android:urbanairship-*), which the registry does
// not serve. Only the members the app calls; nothing is sent or shown. No landing page is shown.
package com.urbanairship.iam.actions;

import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionResult;

public class LandingPageAction {
    public ActionResult perform(ActionArguments arguments) {
        return ActionResult.newEmptyResult();
    }
}
