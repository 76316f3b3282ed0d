/*
 * Robolectric test that a Reward written to a Parcel and read back keeps its type, coins and name,
 * including null coins.
 */
package com.calrovan.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.calrovan.project.model.Reward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {

    private static Reward throughParcel(Reward reward) {
        Parcel parcel = Parcel.obtain();
        reward.writeToParcel(parcel, 0);
        // The parcel is rewound to the start because reading begins at the current position, which
        // is left after the written data.
        parcel.setDataPosition(0);
        return Reward.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void parcelKeepsTypeCoinsAndNameAndANullCoins() {
        Reward reward = new Reward("map", "http://example.invalid/map", 5, "Castle");
        Reward back = throughParcel(reward);
        assertEquals(reward, back);
        // The copy equals the original, yet its url reads as "", so the url is not part of what
        // this round trip restores.
        assertEquals("", back.getUrl());
        // The cast to Integer selects the constructor that takes coins without a url.
        Reward noCoins = throughParcel(new Reward("skin", (Integer) null, "Knight"));
        assertNull(noCoins.getCoins());
        assertEquals("Knight", noCoins.getContentName());
    }
}
