/*
 * Round-trips product models through Java serialization and an Android Parcel under Robolectric
 * and checks that a nested variant value survives. The first test nests a value inside Product's
 * inner types; the second writes two objects into one parcel and reads them back in the same
 * order.
 */
package com.galtetro;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.galtetro.models.MultipleImage;
import com.galtetro.models.Product;
import com.galtetro.models.VariantProduct;
import com.galtetro.models.VariantProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/** The product models that screens hand on in bundles and intents. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueModelTest {

    @Test
    public void aProductWithVariantsSerializes() throws Exception {
        Product.CustomVariantValues type = new Product.CustomVariantValues();
        type.propertyvalue = "500 g";
        Product.VariantProperties properties = new Product.VariantProperties();
        properties.VariantValues = new ArrayList<>();
        properties.VariantValues.add(type);
        Product.VariantProducts variant = new Product.VariantProducts();
        // The variant shares the properties object's list, so the one value is reachable by both
        // paths.
        variant.VariantProperties = properties.VariantValues;
        Product product = new Product(true);
        product.VariantProperties = new ArrayList<>();
        product.VariantProperties.add(properties);
        product.VariantProducts = new ArrayList<>();
        product.VariantProducts.add(variant);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Throws NotSerializableException if any nested type on the path is not Serializable, so
        // this also checks each inner class.
        new ObjectOutputStream(bytes).writeObject(product);
        Product copy = (Product) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // Reads through VariantProducts rather than VariantProperties to check the deeper path.
        assertEquals("500 g", copy.VariantProducts.get(0).VariantProperties.get(0).propertyvalue);
    }

    @Test
    public void aVariantProductAndAnImageKeepTheirFieldsThroughAParcel() {
        VariantProperty type = new VariantProperty();
        type.propertyvalue = "1 kg";
        VariantProduct variant = new VariantProduct();
        variant.VariantProperties = new ArrayList<>();
        variant.VariantProperties.add(type);
        MultipleImage image = new MultipleImage("apple-1.png");
        // A distinct number makes a wrong read order show up as a failed match.
        image.VariantProductId = 2003;

        Parcel parcel = Parcel.obtain();
        variant.writeToParcel(parcel, 0);
        image.writeToParcel(parcel, 0);
        // Rewinds so reading starts at the first object written.
        parcel.setDataPosition(0);
        // Read before the image to match the write order, since a parcel is read in sequence.
        assertEquals("1 kg", VariantProduct.CREATOR.createFromParcel(parcel).VariantProperties.get(0).propertyvalue);
        assertEquals(2003, MultipleImage.CREATOR.createFromParcel(parcel).VariantProductId);
        // Returns the parcel to the pool once both reads are done.
        parcel.recycle();
    }
}
