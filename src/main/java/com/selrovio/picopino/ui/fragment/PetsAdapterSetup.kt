/*
 * Sets up the pet list on a user profile, where String models use the add-pet layout and PetBean
 * models use the pet-card layout. onBind fills each pet card's image, name, age and breed from its
 * model and skips footer positions. A click on the add card pushes AddPetProfileFragment through
 * the owning fragment.
 */
package com.selrovio.picopino.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.selrovio.commonlib.loadRoundImage
import com.selrovio.picopino.R
import com.selrovio.picopino.bean.PetBean
import com.selrovio.picopino.databinding.ItemPetCardBinding

internal class PetsAdapterSetup(private val fragment: UserProfileFragment) :
    (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(layout: BindingAdapter, list: RecyclerView) {
        // Layout is chosen by model class, so the add-pet entry must be a String in the adapter's
        // models.
        layout.addType<String> { R.layout.item_add_pet }
        layout.addType<PetBean> { R.layout.item_pet_card }
        layout.onBind {
            // Footer rows are left unbound, and every other row is read as a PetBean.
            if (layout.isFooter(layoutPosition)) return@onBind
            val pet = getModel<PetBean>()
            val binding = ItemPetCardBinding.bind(itemView)
            binding.petCoverIv.loadRoundImage(
                pet.face,
                fragment.resources.getDimensionPixelOffset(com.selrovio.reslib.R.dimen.dimen_6)
            )
            binding.petNameTv.text = pet.name
            binding.petAgeTv.text = pet.age
            binding.petCategoryTv.text = pet.breedName
            // Sex code 2 selects the female icon, and any other value, including unexpected ones,
            // shows the male icon.
            val drawableRes =
                if (pet.sex == 2) com.selrovio.reslib.R.mipmap.ic_sex_female else com.selrovio.reslib.R.mipmap.ic_sex_male
            binding.petCategoryTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                drawableRes,
                0
            )
        }
        layout.onClick(R.id.add_pet_card) {
            fragment.start(AddPetProfileFragment())
        }
    }

}
