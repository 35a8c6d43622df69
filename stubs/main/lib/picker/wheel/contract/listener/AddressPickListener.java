// Stands in for the wheel picker library's address pick listener.
package lib.picker.wheel.contract.listener;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

public interface AddressPickListener {
    void onAddressPicked(ProvinceEntity province, CityEntity city, CountyEntity county);
}
