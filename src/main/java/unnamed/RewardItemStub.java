/*
 * Binder stub that serves a reward type and amount through IRewardItem transactions; equality
 * compares both values.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;

public final class RewardItemStub extends BaseStub implements IRewardItem {

    public final String type;
    public final int amount;

    public RewardItemStub(String type, int amount) {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        this.type = type;
        this.amount = amount;
    }

    @Override
    public final boolean dispatch(int code, Parcel data, Parcel reply, int flags) {
        // Code 1 replies with the type string and code 2 with the amount int, each after
        // writeNoException. Any other code returns false and leaves reply untouched.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            reply.writeNoException();
            reply.writeInt(amount);
        } else {
            reply.writeNoException();
            reply.writeString(type);
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof RewardItemStub)) {
            RewardItemStub other = (RewardItemStub) obj;
            // Objects.equal treats two null types as equal.
            return Objects.equal(type, other.type) && Objects.equal(Integer.valueOf(amount), Integer.valueOf(other.amount));
        }
        return false;
    }
}
