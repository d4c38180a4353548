/*
 * A generic RecyclerView adapter whose behaviour comes from lambdas assigned after construction.
 * One lambda inflates a ViewBinding for each view type and the other fills that binding for an
 * item. onCreateViewHolder passes both to BaseViewHolder, and onBindViewHolder hands it the item
 * at the position. Set expressionOnCreateViewHolder before the first view is created, because the
 * holder dereferences the binding with !!.
 */
package com.application.appsrc.adapter

import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BaseAdapter<T>() : RecyclerView.Adapter<BaseViewHolder<T>>(), Filterable {

    var itemDatList: List<T>? = null

    var expressionOnCreateViewHolder: ((viewGroup: ViewGroup, viewType: Int) -> ViewBinding)? = null

    var expressionViewHolderBinding: ((item: T, position: Int, viewBinding: ViewBinding) -> Unit)? =
        null

    private var viewType: ((position: Int) -> Int)? = null

    private var searchFilter: (() -> Filter)? = null


    /**
     * @param parent @see [BaseViewHolder]
     * @return [BaseViewHolder]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        return BaseViewHolder(expressionOnCreateViewHolder?.invoke(parent, viewType),
            expressionViewHolderBinding)
    }

    /**
     *
     * returns the size of the itemDatList otherwise `default 0` value
     */
    override fun getItemCount(): Int {
        return itemDatList?.size ?: 0
    }

    /**
     * @param holder : BaseViewHolder
     * @param position : position
     */
    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        // A null list or a null element at this position skips binding, so the holder keeps
        // whatever it showed before.
        itemDatList?.get(position)?.let { item ->
            holder.bindView(item)
        }
    }

    /**
     * get filter used for searching
     */
    override fun getFilter(): Filter? {
        return searchFilter?.invoke()
    }

    /**
     * get the view Type
     */
    override fun getItemViewType(position: Int): Int {
        // With no lambda set, every position returns 0, so all rows share one view type.
        return viewType?.invoke(position) ?: 0
    }


}
