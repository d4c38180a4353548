package com.application.appsrc.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Used for Holding the View [Rv Adapter]
 */
class BaseViewHolder<T>(
    private val binding: ViewBinding? = null,
    private val expression: ((item: T, position: Int, viewBinding: ViewBinding) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding?.root!!) {

    /**
     * bindView
     * @param item base object
     */

    fun bindView(item: T) {
        // Passes the holder's adapterPosition at bind time rather than the position argument given
        // to onBindViewHolder.
        expression?.invoke(item,adapterPosition, binding!!)
    }

}
