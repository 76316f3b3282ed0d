/*
 * An immutable-core Parcelable value describing a reward: a type, an optional coin count and a
 * content name, plus either a url or an amount depending on which constructor built it. Equality,
 * hashing, toString and parceling all use only type, coins and contentName. An object read back
 * from a parcel therefore has url "" and amount 0 whatever it held before.
 */
package com.calrovan.project.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Reward implements Parcelable {

    public static final Creator<Reward> CREATOR = new RewardParcelCreator();

    public final String type;
    public final Integer coins;
    public final String contentName;
    /**
     * Mutable extras that are left out of equals, hashCode and the parcel.
     */
    public String url;
    public int amount;

    public Reward(String type, int amount, Integer coins, String contentName) {
        this(type, coins, contentName);
        this.amount = amount;
    }

    public Reward(String type, String url, Integer coins, String contentName) {
        this(type, coins, contentName);
        this.url = url;
    }

    public Reward(String type, Integer coins, String contentName) {
        this.type = type;
        this.coins = coins;
        this.contentName = contentName;
        // The empty default means getUrl returns "" for objects built through the amount
        // constructor or from a parcel.
        this.url = "";
    }

    public final Integer getCoins() {
        return coins;
    }

    public final String getContentName() {
        return contentName;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getType() {
        return this.type;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Reward) {
                Reward reward = (Reward) other;
                // Intrinsics.areEqual is a null-safe equals, so two rewards with null coins
                // compare equal on that field.
                if (!Intrinsics.areEqual(this.type, reward.type) || !Intrinsics.areEqual(this.coins, reward.coins) || !Intrinsics.areEqual(this.contentName, reward.contentName)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier combination in which a null field counts as 0; with all three
        // fields null the hash is 0.
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (result + (coins != null ? coins.hashCode() : 0)) * 31;
        return result + (contentName != null ? contentName.hashCode() : 0);
    }

    public String toString() {
        return "Reward(type=" + this.type + ", coins=" + this.coins + ", contentName="
                + this.contentName + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.type);
        int coinsInt = 0;
        // A leading 1 marks a present value; a lone 0 stands for null.
        if (coins != null) {
            parcel.writeInt(1);
            coinsInt = coins;
        }

        // For coins = 5 this writes 1 then 5; for null it writes only the single 0, which the
        // reader takes as the marker and stops.
        parcel.writeInt(coinsInt);
        parcel.writeString(this.contentName);
    }

    public static final class RewardParcelCreator implements Creator<Reward> {

        public final Reward createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads match the write order: type,
            // marker, optional coins, contentName.
            return new Reward(in.readString(), in.readInt() != 0 ? in.readInt() : null,
                    in.readString());
        }

        public final Reward[] newArray(int size) {
            return new Reward[size];
        }

    }

}
