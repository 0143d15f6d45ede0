package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.internal.Objects;

public final class RewardItemStub extends BaseStub implements IRewardItem {

    public final String type;
    public final int amount;

    public RewardItemStub(String str, int i) {
        // This descriptor identifies the interface that incoming transactions are dispatched
        // under.
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
        type = str;
        amount = i;
    }

    @Override
    public final boolean dispatch(int i, Parcel parcel, Parcel parcel2, int flags) {
        int intValue;
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            intValue = amount;
            parcel2.writeNoException();
            parcel2.writeInt(intValue);
        } else {
            String type = this.type;
            parcel2.writeNoException();
            parcel2.writeString(type);
        }
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two items are equal when both type and amount match; a null type equals only a null
        // type.
        if (obj != null && (obj instanceof RewardItemStub)) {
            RewardItemStub other = (RewardItemStub) obj;
            return Objects.equal((Object) type, (Object) other.type) && Objects.equal(Integer.valueOf(amount), Integer.valueOf(other.amount));
        }
        return false;
    }
}
