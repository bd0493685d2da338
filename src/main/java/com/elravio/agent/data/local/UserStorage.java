/*
 * Persists the user profile, a OneSignal subscribe flag and two recent-location lists in Hawk,
 * each under its own K key. The profile and flag getters check Hawk.isBuilt first and fall back to
 * null or false; the list getters fall back to a new empty list. The two save methods keep only
 * the newest entry in their list.
 */
package com.elravio.agent.data.local;

import com.elravio.agent.models.Location;
import com.elravio.agent.models.User;
import com.elravio.agent.utils.constants.K;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class UserStorage extends BaseStorage {
    public void updateProfile(User user) {
        Hawk.put(K.USER_PROFILE, user);
    }

    public void deleteProfile() {
        Hawk.delete(K.USER_PROFILE);
    }

    public User getProfile() {
        if (Hawk.isBuilt()) {
            return Hawk.get(K.USER_PROFILE);
        } else {
            return null;
        }
    }

    public void updateUserOneSignalSubscribeStatus(boolean isSubscribe) {
        Hawk.put(K.USER_ONESIGNAL_SUBSCRIBE, isSubscribe);
    }

    public void deleteUserOneSignalSubscribeStatus() {
        Hawk.delete(K.USER_ONESIGNAL_SUBSCRIBE);
    }

    public boolean getUserOneSignalSubscribeStatus() {
        // Checks for null first so an absent value returns false rather than unboxing null.
        if (Hawk.isBuilt() && Hawk.get(K.USER_ONESIGNAL_SUBSCRIBE) != null) {
            return Hawk.get(K.USER_ONESIGNAL_SUBSCRIBE);
        } else {
            return false;
        }
    }

    public List<Location> getRecentDestination() {
        // Reads twice; the second read is returned only when the first is non-null, otherwise a
        // new empty list.
        return Hawk.get(K.RECENT_DESTINATION, new ArrayList<Location>()) != null ? Hawk.get(K.RECENT_DESTINATION, new ArrayList<Location>()) : new ArrayList<Location>();
    }

    public void deleteRecentDestination() {
        Hawk.delete(K.RECENT_DESTINATION);
    }

    public List<Location> getRecentLocation() {
        return Hawk.get(K.RECENT_LOCATION, new ArrayList<Location>()) != null ? Hawk.get(K.RECENT_LOCATION, new ArrayList<Location>()) : new ArrayList<Location>();
    }

    public void deleteRecentLocation() {
        Hawk.delete(K.RECENT_LOCATION);
    }

    public void saveRecentDestination(Location destination) {
        List<Location> temp = Hawk.get(K.RECENT_DESTINATION, new ArrayList<Location>());
        // Empties the stored list before adding, so after saving it holds exactly one location;
        // for example three old entries become just the new one.
        while (temp.size() > 0) {
            temp.remove(temp.size() - 1);
        }

        temp.add(0, destination);
        Hawk.put(K.RECENT_DESTINATION, temp);
    }

    public void saveRecentLocation(Location recentLocation) {
        List<Location> temp = Hawk.get(K.RECENT_LOCATION, new ArrayList<Location>());
        // Same clearing as saveRecentDestination: the list ends with only the new location.
        while (temp.size() > 0) {
            temp.remove(temp.size() - 1);
        }

        temp.add(0, recentLocation);
        Hawk.put(K.RECENT_LOCATION, temp);
    }
}
