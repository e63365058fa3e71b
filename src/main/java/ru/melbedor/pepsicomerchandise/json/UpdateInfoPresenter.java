/*
 * Root object of one deserialized update payload, gathering a list for each record kind that the
 * sibling presenter types describe. Entity lists (channels, equipment, products, albums and
 * others) sit beside link lists that join them only by id, such as channel to layout or product
 * group to product. Those ids are not checked here, so a link may name an entity missing from the
 * same payload. A section absent from the input leaves its list null, so readers must null-check
 * every getter.
 */
package ru.melbedor.pepsicomerchandise.json;

import java.util.List;

@SuppressWarnings("unused")
public class UpdateInfoPresenter {

    /**
     * Declared outside the commented sections; layouts are tied to sale channels only through
     * saleChannelLayout.
     */
    private List<LayoutPresenter> layouts;

    //theory section
    private List<TheoryPresenter> theory;
    /**
     * Same section as theory: image records of the same shape, one list per kind.
     */
    private List<CompanyInformationPresenter> companyInformation;
    private List<LogisticPresenter> logistics;

    //scorecard section
    private List<SaleChannelPresenter> saleChannels;
    /**
     * Scorecard data: combo offers, equipment and products; products use the assortment record
     * type.
     */
    private List<ComboOfferPresenter> comboOffers;
    private List<EquipmentPresenter> equipments;
    private List<AssortmentPresenter> products;

    //photolibrary section
    private List<AlbumPresenter> albums;
    /**
     * Items belong to albums through each item's albumId; nothing here groups them.
     */
    private List<AlbumItemPresenter> albumItems;

    /**
     * Gallery images are tied to a channel type enum, while the two lists after it join channels
     * to layouts and equipment by id.
     */
    private List<ScoreCardGalleryPresenter> scoreCardGalleryItems;
    private List<SaleChannel2LayoutPresenter> saleChannelLayout;
    private List<Equipment2SaleChannelPresenter> equipmentSaleChannel;

    //product groups section
    private List<ProductGroupPresenter> productGroups;
    /**
     * Group membership and group placement per channel carry an order field; the product to
     * channel links carry none.
     */
    private List<ProductGroup2ProductPresenter> productGroupProducts;
    private List<ProductGroup2SaleChannelPresenter> productGroupsSaleChannels;
    private List<Product2SaleChannelPresenter> productSaleChannel;

    public List<TheoryPresenter> getTheory() {
        return theory;
    }

    public List<CompanyInformationPresenter> getCompanyInformation() {
        return companyInformation;
    }

    public List<LogisticPresenter> getLogistics() {
        return logistics;
    }

    public List<SaleChannelPresenter> getSaleChannels() {
        return saleChannels;
    }

    public List<ComboOfferPresenter> getComboOffers() {
        return comboOffers;
    }

    public List<EquipmentPresenter> getEquipments() {
        return equipments;
    }

    public List<AssortmentPresenter> getProducts() {
        return products;
    }

    public List<LayoutPresenter> getLayouts() {
        return layouts;
    }

    public List<ProductGroupPresenter> getProductGroups() {
        return productGroups;
    }

    public List<ScoreCardGalleryPresenter> getScoreCardGalleryItems() {
        return scoreCardGalleryItems;
    }

    public List<SaleChannel2LayoutPresenter> getSaleChannelLayout() {
        return saleChannelLayout;
    }

    public List<Equipment2SaleChannelPresenter> getEquipmentSaleChannel() {
        return equipmentSaleChannel;
    }

    public List<ProductGroup2ProductPresenter> getProductGroupProducts() {
        return productGroupProducts;
    }

    public List<ProductGroup2SaleChannelPresenter> getProductGroupsSaleChannels() {
        return productGroupsSaleChannels;
    }

    public List<Product2SaleChannelPresenter> getProductSaleChannel() {
        return productSaleChannel;
    }

    public List<AlbumPresenter> getAlbums() {
        return albums;
    }

    public List<AlbumItemPresenter> getAlbumItems() {
        return albumItems;
    }
}
