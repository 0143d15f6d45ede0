// Stand-in for ExoPlayer 2's HttpDataSource and its base factory.
package com.google.android.exoplayer2.upstream;

public interface HttpDataSource extends DataSource {
    abstract class BaseFactory implements DataSource.Factory {
    }
}
