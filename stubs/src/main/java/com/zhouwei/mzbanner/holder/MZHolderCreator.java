/* Stand-in for MZBanner's MZHolderCreator (com.zhouwei.mzbanner.holder): hands out the page holder. */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
