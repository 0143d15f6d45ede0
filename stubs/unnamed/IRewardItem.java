// Stand-in for the ads SDK's binder interface of a reward item (type and amount, read through
// transactions 1 and 2).
package unnamed;

import android.os.IInterface;

public interface IRewardItem extends IInterface {
}
