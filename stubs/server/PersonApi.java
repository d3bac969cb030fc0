// Stands in for the app's server (see Server): the paths of the app's api.client.PersonApi; here
// following a person and stopping (the "following" table, as FollowingApi lists it).
package server;

final class PersonApi {
    private PersonApi() {
    }

    static void register(final Server s) {
        final State st = s.state;
        s.post("/p/{person_id}/follow.json", r -> {
            FollowingApi.follow(st, PostApi.personId(r.user()), "person", r.path("person_id"));
            return "";
        });
        s.delete("/p/{person_id}/follow.json", r -> {
            if (FollowingApi.find(st, PostApi.personId(r.user()), "person", r.path("person_id")) == null) return null;
            FollowingApi.unfollow(st, PostApi.personId(r.user()), "person", r.path("person_id"));
            return "";
        });
    }
}
